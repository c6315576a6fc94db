/*
 * First step of password recovery: the user enters a phone number, requests a code through
 * RegisterManager, and then submits the code for checking. onClick reads the phone field into
 * phone on every click, and the code request, the verification dialog and the check all use that
 * value. A countdown timer built in onCreate is given this activity; resetGetCodeButton and
 * onDestroy cancel it, so onCreate must have run before either of them.
 */
package com.ralsarex.lejia.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.framework.dialog.ConfirmDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.manager.RegisterManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 忘记密码第一步：输入电话号码，安全验证
 * 
 */
public class ForgetPwdOneActivity extends VehicleActivity {
	private EditText phoneInput;
	private EditText codeInput;
	Button getCodeButton;
	CountDownTimer countDownTimer;

	String phone;
	ConfirmDialog dialog;
	/**
	 * Sent as the captcha argument of every code request; it is package-visible, so other classes
	 * in this package can set it.
	 */
	String captcha = "";

	private void initViews() {
		phoneInput = (EditText) findViewById(R.id.et_phonenum);
		codeInput = (EditText) findViewById(R.id.et_verifycode);
		getCodeButton = (Button) findViewById(R.id.btn_getcode);
		getCodeButton.setOnClickListener(this);
	}

	private void initLayout() {
		setContentView(R.layout.login_forget_password_one);
	}

	/**
	 * Builds a new dialog on each call, carrying the phone from the latest click; its confirm
	 * listener is given this activity.
	 */
	final void showVerifyDialog() {
		dialog = new ConfirmDialog(ForgetPwdOneActivity.this);
		dialog.setOnConfirmListener(new ForgetPwdCaptchaListener(this));
		dialog.setPhone(phone);
		dialog.show();
	}

	/**
	 * Sends the phone from the latest click and the current captcha, and ForgetPwdCodeCallback is
	 * given this activity to handle the reply.
	 */
	final void requestVerifyCode() {
		RegisterManager.getInstance().requestVerifyCode(ForgetPwdOneActivity.this, "2", phone, captcha,
				new ForgetPwdCodeCallback(this));
	}

	/**
	 * Trims the typed code before sending it with the phone.
	 */
	private void verifyCode() {
		String verifyCode = codeInput.getEditableText().toString().trim();
		RegisterManager.getInstance().checkVerifyCode(ForgetPwdOneActivity.this, "2", verifyCode,
				phone, new ForgetPwdCheckCallback(this));
	}

	/**
	 * Stops the countdown and restores the button's text, clickability and background, so a new
	 * code can be requested.
	 */
	private void resetGetCodeButton() {
		countDownTimer.cancel();
		getCodeButton.setText(R.string.get_identifying_code);
		getCodeButton.setClickable(true);
		getCodeButton.setBackgroundResource(R.drawable.wb_selector_ljq_order);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Read before the switch, so both branches and anything they trigger see the current
		// input.
		phone = phoneInput.getText().toString();
		switch (v.getId()) {
		case R.id.btn_getcode:
			if (TextUtils.isEmpty(phone)) {
				CommonUtils.showToast(ForgetPwdOneActivity.this,
						getString(R.string.reg_tip_input_phonenum));
				return;
			}
			if (!CommonUtils.matches(phone, getString(R.string.reg_regex_phonenum))) {
				CommonUtils.showToast(ForgetPwdOneActivity.this,
						getString(R.string.reg_tip_phonenum_invalid));
				return;
			}
			requestVerifyCode();
			break;
		case R.id.btn_top_right:
			if (TextUtils.isEmpty(phone)) {
				CommonUtils.showToast(ForgetPwdOneActivity.this,
						getString(R.string.reg_tip_input_phonenum));
				return;
			}
			if (!CommonUtils.matches(phone, getString(R.string.reg_regex_phonenum))) {
				CommonUtils.showToast(ForgetPwdOneActivity.this,
						getString(R.string.reg_tip_phonenum_invalid));
				return;
			}

			// The typed code is required only after the phone passes the same checks as the code
			// request.
			if (TextUtils.isEmpty(codeInput.getText().toString())) {
				CommonUtils.showToast(ForgetPwdOneActivity.this,
						getString(R.string.reg_tip_input_verifycode));
				return;
			}
			MobclickAgent.onEvent(VehicleApp.getInstance(),
					"SETPASSWD_button01");
			verifyCode();
			// Runs right after the check is issued, without waiting for its callback.
			resetGetCodeButton();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		super.initTop();
		setTitle(getString(R.string.forget_password));
		initViews();
		// 60000 ms in total with 1000 ms ticks, which makes 60 ticks; the timer does not run until
		// something starts it.
		countDownTimer = new ForgetPwdCountDownTimer(this, 60000, 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further tick and finish callbacks on the destroyed activity.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
