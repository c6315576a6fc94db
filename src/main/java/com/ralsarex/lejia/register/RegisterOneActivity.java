/*
 * First registration step: the user enters a phone number, asks for a verification code, then
 * submits that code. Each click re-reads the phone input, checks it against a regex taken from
 * resources, and shows a toast for the first failure. Valid input goes to RegisterManager along
 * with a callback from this package that receives this activity. sendVerifyCode, submitVerifyCode
 * and showPhoneDialog all use the phone field as last stored by a click. A 60-second timer with
 * one-second ticks is created in onCreate and cancelled in onDestroy.
 */
package com.ralsarex.lejia.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.framework.dialog.PhoneConfirmDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.manager.RegisterManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Description: 第一步 验证手机号。
 */
public class RegisterOneActivity extends VehicleActivity {

	/** 倒数计时器 **/
	VerifyCountDownTimer countDownTimer;
	String phone;
	PhoneConfirmDialog phoneDialog;
	/**
	 * Sent with every code request; no method of this class assigns it, but its package access
	 * lets other classes in this package do so.
	 */
	String checkCode = "";

	private EditText phoneEditText;
	private EditText verifyCodeEditText;
	Button getCodeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.reg_one);
		super.initTop();
		super.setTitle(getString(R.string.register));
		initViews();
		// Built after the views, with a 60000 ms total and a 1000 ms interval; this class only
		// creates it here and cancels it in onDestroy.
		countDownTimer = new VerifyCountDownTimer(this, 60 * 1000, 1000);
	}

	private void initViews() {
		getCodeButton = (Button) super.findViewById(R.id.btn_getcode);
		super.findViewById(R.id.btn_top_right).setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		phoneEditText = (EditText) super.findViewById(R.id.et_phonenum);
		verifyCodeEditText = (EditText) super.findViewById(R.id.et_verifycode);
	}

	/**
	 * 显示手机确认对话框
	 */
	final void showPhoneDialog() {
		phoneDialog = new PhoneConfirmDialog(this);
		phoneDialog.setConfirmListener(new PhoneConfirmListener(this));
		phoneDialog.setPhone(phone);
		phoneDialog.show();
	}

	/**
	 * 发送手机验证码
	 */
	final void sendVerifyCode() {
		RegisterManager.getInstance().sendVerifyCode(this, "1", phone, checkCode,
				new SendCodeCallback(RegisterOneActivity.this));
	}

	/**
	 * 提交验证码
	 */
	private void submitVerifyCode() {
		String codeInput = verifyCodeEditText.getEditableText().toString()
				.trim();
		RegisterManager.getInstance().verifyCode(this, "1", codeInput, phone,
				new SubmitCodeCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_top_right:
			// The code box is checked before the phone, so with both empty the user is asked for
			// the code first.
			if (TextUtils.isEmpty(verifyCodeEditText.getEditableText()
					.toString().trim())) {
				CommonUtils.showToast(RegisterOneActivity.this,
						getString(R.string.reg_tip_input_verifycode));
				break;
			}
			// The trimmed number is stored in the field before it is validated, so a rejected
			// number still replaces the previous one.
			phone = phoneEditText.getEditableText().toString().trim();
			if (phone == null || "".equals(phone)) {
				CommonUtils.showToast(RegisterOneActivity.this,
						getString(R.string.reg_tip_input_phonenum));
				break;
			}
			if (!CommonUtils.matchesRegex(phone,
					getString(R.string.reg_regex_phonenum))) {
				CommonUtils.showToast(RegisterOneActivity.this,
						getString(R.string.reg_tip_phonenum_invalid));
				break;
			}
			MobclickAgent.onEvent(VehicleApp.getInstance(), "REG_button01");
			submitVerifyCode();
			break;
		case R.id.btn_getcode:
			MobclickAgent.onEvent(VehicleApp.getInstance(), "REG_code");
			phone = phoneEditText.getEditableText().toString().trim();
			if (phone == null || "".equals(phone)) {
				CommonUtils.showToast(RegisterOneActivity.this,
						getString(R.string.reg_tip_input_phonenum));
				break;
			}
			if (!CommonUtils.matchesRegex(phone,
					getString(R.string.reg_regex_phonenum))) {
				CommonUtils.showToast(RegisterOneActivity.this,
						getString(R.string.reg_tip_phonenum_invalid));
				break;
			}
			sendVerifyCode();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelled before super.onDestroy so the timer, which was given this activity, stops
		// ticking once the screen is gone.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
