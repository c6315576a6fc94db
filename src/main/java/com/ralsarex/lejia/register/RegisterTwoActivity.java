/*
 * Second registration step: collects a user name and a password typed twice, checks that the
 * protocol box is ticked, and submits everything to RegisterManager together with the phone and
 * checkCode received as Intent extras. Tapping the underlined protocol text opens
 * RegisterProtocolActivity for a result, and its returned isChecked flag sets the checkbox.
 * validateInput must pass before submitRegister runs; it stops at the first failing rule and shows
 * one message.
 */
package com.ralsarex.lejia.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.manager.RegisterManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Description: 第二步 注册个人信息。 
 */
public class RegisterTwoActivity extends VehicleActivity {
	private EditText usernameEditText;
	private EditText passwordEditText;
	private EditText confirmPasswordEditText;
	private TextView protocolTextView;
	private CheckBox receiveCheckBox;
	private Button finishButton;
	String phone;
	private String checkCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView();
		super.initTop();
		super.setTitle(getString(R.string.register));
		initViews();
	}

	private void initViews() {
		usernameEditText = (EditText) super.findViewById(R.id.et_username);
		passwordEditText = (EditText) super.findViewById(R.id.et_pwd);
		confirmPasswordEditText = (EditText) super
				.findViewById(R.id.et_pwd_confirm);
		receiveCheckBox = (CheckBox) super.findViewById(R.id.cb_receive);
		protocolTextView = (TextView) super.findViewById(R.id.tv_protocol);
		finishButton = (Button) super.findViewById(R.id.btn_finish);

		CommonUtils.setUnderlineText(protocolTextView,
				getString(R.string.register_protocol));
		protocolTextView.setOnClickListener(this);
		finishButton.setOnClickListener(this);

		// Both extras are read once here; if the starting Intent lacks them they stay null and are
		// forwarded as such.
		phone = getIntent().getStringExtra("phone");
		checkCode = getIntent().getStringExtra("checkCode");
	}

	private void initContentView() {
		super.setContentView(R.layout.reg_two);
	}

	private boolean validateInput() {
		boolean result = false;
		// Rules run in a fixed order and only the first failure is reported; the protocol case
		// uses an alert, the others use toasts.
		if (!receiveCheckBox.isChecked()) {
			CommonUtils.showAlert(RegisterTwoActivity.this, getString(R.string.reg_tip_unreceive_protocol));
			return result;
		}
		// The user name is not trimmed, so a name made only of spaces gets past this check.
		String code = usernameEditText.getEditableText().toString();
		if (TextUtils.isEmpty(code)) {
			CommonUtils.showToast(RegisterTwoActivity.this,
					getString(R.string.tip_username_cannot_be_empty));
			return result;
		}
		String pwd = passwordEditText.getEditableText()
				.toString();
		if (TextUtils.isEmpty(pwd)) {
			CommonUtils.showToast(RegisterTwoActivity.this,
					getString(R.string.tip_password_cannot_be_empty));
			return result;
		}
		// Length is checked before isValidPassword so a short password gets the length tip; for
		// example "abc12", with 5 characters, stops here.
		if (pwd.length() < 6) {
			CommonUtils.showToast(RegisterTwoActivity.this,
					getString(R.string.tip_password_rule));
			return result;
		}
		if (!CommonUtils.isValidPassword(pwd)) {
			CommonUtils.showToast(this,
					getString(R.string.tip_please_input_correct_password));
			return result;
		}

		String confirmPswCode = confirmPasswordEditText.getEditableText()
				.toString();
		if (TextUtils.isEmpty(confirmPswCode)) {
			CommonUtils.showToast(RegisterTwoActivity.this,
					getString(R.string.tip_confirm_password_cannot_beempty));
			return result;
		}
		if (confirmPswCode.length() < 6) {
			CommonUtils.showToast(RegisterTwoActivity.this,
					getString(R.string.tip_password_rule));
			return result;
		}
		if (!CommonUtils.isValidPassword(confirmPswCode)) {
			CommonUtils.showToast(this,
					getString(R.string.tip_please_input_correct_password));
			return result;
		}

		// Each field passes the same rules on its own before they are compared, so "abc123" and
		// "abc124" both get through those and fail only here.
		if (!pwd.equals(confirmPswCode)) {
			CommonUtils.showToast(RegisterTwoActivity.this,
					getString(R.string.tip_two_password_nosame));
			return result;
		}
		result = true;
		return result;
	}

	private void submitRegister() {
		CommonUtils.hideSoftInput(RegisterTwoActivity.this);
		String password = passwordEditText.getEditableText().toString();
		String name = usernameEditText.getEditableText().toString();
		// Arguments go in the order phone, password, checkCode, name; the callback is also given
		// the password.
		RegisterManager.getInstance().register(RegisterTwoActivity.this,
				phone, password, checkCode,
				name , new SubmitRegisterCallback(RegisterTwoActivity.this,
						password));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data != null){
			// A missing extra defaults to true, and a null Intent, as when the protocol screen
			// ends without setting a result, leaves the box unchanged; neither the request code
			// nor the result code is checked.
			boolean isChecked = data.getBooleanExtra("isChecked", true);
			receiveCheckBox.setChecked(isChecked);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = null;
		switch (v.getId()) {
		case R.id.tv_protocol:
			MobclickAgent.onEvent(VehicleApp.getInstance(), "REG_agreement");
			intent = new Intent(this, RegisterProtocolActivity.class);
			startActivityForResult(intent, 100);
			break;
		case R.id.btn_finish:
			if (validateInput()) {
				MobclickAgent.onEvent(VehicleApp.getInstance(), "REG_button02");
				submitRegister();
			}
			break;
		default:
			break;
		}
	}
}
