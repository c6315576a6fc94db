/*
 * Report-loss screen that shows the logged-in user's phone number. The gain-code button asks
 * RegisterManager for a verification code, and the top-right button sends the typed code to
 * RegisterManager for checking. Each request gets a callback and an error listener built around
 * this activity. sendCode and showDialog are not called within this class and remain visible to
 * other classes in the package.
 */
package com.ralsarex.lejia.oil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.dialog.VerifyCodeDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.manager.RegisterManager;

public class LossActivity extends VehicleActivity {

	/** 手机号显示控件 */
	private TextView numText;
	/** 获取验证码控件 */
	private Button gainCodeButton;
	LoginUser user = null;

	VerifyCodeDialog dialog = null;

	LinearLayout promptLayout;
	TextView promptText;
	private EditText verifyCodeEdit;

	/**
	 * Wraps the phone number in a SendCodeCallback, so the callback knows which number the code
	 * was sent to.
	 */
	final void sendCode(String phone) {
		RegisterManager.getInstance().sendVerifyCode(false, new SendCodeCallback(
				this, this, phone), new VerifyCodeErrorListener(this));
	}

	private void initViews() {

		numText = (TextView) findViewById(R.id.tv_num);

		gainCodeButton = (Button) findViewById(R.id.btn_gain_code);
		gainCodeButton.setOnClickListener(this);

		promptLayout = (LinearLayout) findViewById(R.id.ll_prompt);
		promptText = (TextView) findViewById(R.id.tv_prompt);

		verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
		// The user returned here is used without a null check, so a logged-in user must exist
		// before this screen opens.
		user = VehicleApp.getInstance().getLoginUser();

		numText.setText(user.getPhone());
	}

	private void verifyCode() {
		final String code = verifyCodeEdit.getEditableText().toString().trim();
		// Only emptiness is checked, so any non-empty code goes to the server with no length or
		// format test.
		if (TextUtils.isEmpty(code)) {
			promptLayout.setVisibility(View.VISIBLE);
			promptText.setText("验证码为空");
		} else {
			RegisterManager.getInstance().checkVerifyCode(new VerifyCodeCallback(
					this, this, code), new VerifyCodeErrorListener(this));
		}
	}

	final void requestCode() {
		RegisterManager.getInstance().requestVerifyCode(false, new RequestCodeCallback(this, this),
				new RequestCodeErrorListener(this));
	}

	/**
	 * Each call builds a new dialog and stores it in the field, replacing any earlier one.
	 */
	public void showDialog() {
		dialog = new VerifyCodeDialog(this);
		dialog.setPhone(user.getPhone());
		dialog.setListener(new VerifyDialogListener(this));
		dialog.show();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_gain_code:
			requestCode();
			break;
		case R.id.btn_top_right:
			verifyCode();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loss);
		super.initTop();
		setTitle(R.string.text_loss);
		initViews();
		// The return value is ignored, so the screen finishes setting up even with no network.
		CommonUtils.checkNetwork(this);
	}

}
