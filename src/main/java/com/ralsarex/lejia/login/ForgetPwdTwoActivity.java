/*
 * Second step of password recovery: it shows the nickname passed in the launching intent, collects
 * the new password twice and submits it. initViews copies the nickname, checkCode and phone extras
 * into the screen and fields, and checkInput gates submission. submitNewPassword then hands this
 * activity, the value from CommonUtils.getMd5 and the new password to LoginManager.resetPassword.
 * Only the first password field is sent, and checkInput has already matched it against the
 * confirmation.
 */
package com.ralsarex.lejia.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 忘记密码第二步：输入新密码，并确认密码
 * 
 */
public class ForgetPwdTwoActivity extends VehicleActivity {

	private TextView usernameView;
	private EditText pwdInput;
	private EditText pwdConfirmInput;

	String phone;
	String checkCode;

	/**
	 * Created with this activity when the instance is constructed, before onCreate runs.
	 */
	Handler handler = new ForgetPwdHandler(this);

	private void initViews() {
		usernameView = (TextView) findViewById(R.id.tv_username);
		pwdInput = (EditText) findViewById(R.id.et_pwd);
		pwdConfirmInput = (EditText) findViewById(R.id.et_pwd_confirm);
		findViewById(R.id.btn_finish).setOnClickListener(this);
		// The extra keys, including the spelling "nikename", must match the keys the launching
		// screen used, or the lookups return null.
		String nickname = getIntent().getStringExtra("nikename");
		checkCode = getIntent().getStringExtra("checkCode");
		// Strips every double quote, so "abc" wrapped in quotes becomes abc; a null or empty
		// nickname is left as it is.
		if (!TextUtils.isEmpty(nickname)) {
			nickname=nickname.replaceAll("\"", "");
		}
		usernameView.setText(nickname);
		phone = getIntent().getStringExtra("phone");
	}

	private void initLayout() {
		setContentView(R.layout.login_forget_password_two);
	}

	/**
	 * Checks the new password and then the confirmation, each for being empty, having fewer than 6
	 * characters and failing isValidPassword, and only then compares the two. The first failure
	 * shows its toast and returns false. For example, abc12 fails the length rule, while two
	 * six-character entries that pass isValidPassword but differ fail only at the final
	 * comparison.
	 */
	private boolean checkInput() {
		String pwd = "";
		String confirmPwd = "";
		pwd = pwdInput.getEditableText().toString();
		if (TextUtils.isEmpty(pwd)) {
			CommonUtils.showToast(ForgetPwdTwoActivity.this,
					getString(R.string.tip_password_cannot_be_empty));
			return false;
		} else if (pwd.length() < 6) {
			CommonUtils.showToast(ForgetPwdTwoActivity.this,
					getString(R.string.tip_password_rule));
			return false;
		} else if (!CommonUtils.isValidPassword(pwd)) {
			CommonUtils.showToast(ForgetPwdTwoActivity.this,
					getString(R.string.tip_please_input_correct_password));
			return false;
		}
		confirmPwd = pwdConfirmInput.getEditableText().toString();
		if (TextUtils.isEmpty(confirmPwd)) {
			CommonUtils.showToast(ForgetPwdTwoActivity.this,
					getString(R.string.tip_confirm_password_cannot_beempty));
			return false;
		} else if (confirmPwd.length() < 6) {
			CommonUtils.showToast(ForgetPwdTwoActivity.this,
					getString(R.string.tip_password_rule));
			return false;
		}else if (!CommonUtils.isValidPassword(confirmPwd)) {
			CommonUtils.showToast(ForgetPwdTwoActivity.this,
					getString(R.string.tip_please_input_correct_password));
			return false;
		} else if (!pwd.equals(confirmPwd)) {
			CommonUtils.showToast(ForgetPwdTwoActivity.this,
					getString(R.string.tip_two_password_nosame));
			return false;
		}
		return true;
	}

	private void submitNewPassword() {
		// Read again from the field; checkInput has already shown that it equals the confirmation.
		String newPassword = pwdInput.getEditableText().toString();
		String md5 = CommonUtils.getMd5(this);
		LoginManager.getInstance().resetPassword(
				new ResetPasswordRequest(this, this, md5, newPassword),
				new ResetPasswordCallback(this, newPassword));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_finish:
			if (checkInput()) {
				MobclickAgent.onEvent(VehicleApp.getInstance(),
						"SETPASSWD_button02");
				submitNewPassword();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTop and initViews look up views, or findViewById would
		// return null.
		initLayout();
		super.initTop();
		setTitle(getString(R.string.forget_password));
		initViews();
	}
}
