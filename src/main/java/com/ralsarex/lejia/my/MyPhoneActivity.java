/*
 * Rebinds the account to a new phone number using two POST requests. The code button checks that
 * both numbers are filled, disables itself and calls verifyPhone. verifyPhone sends the old and
 * new numbers, graphCode and the app id and key headers, and its reply goes to GraphCodeCallback.
 * The save button also checks the entered code and calls changePhone, which posts the numbers and
 * code to the change endpoint with the same headers. onCreate creates a countdown of 60 seconds in
 * 1-second ticks that resetCodeButton and onDestroy cancel, and showGraphCodeDialog opens a
 * GraphCodeDialog for the new number.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.framework.widget.GraphCodeDialog;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.HashMap;

/**
 * 修改换绑更换手机号
 *
 */
public class MyPhoneActivity extends VehicleActivity {
	private EditText oldPhoneInput, phoneInput, codeInput;
	Button getCodeButton;
	private Button savePhoneButton;
	private String oldPhone,verificationCode;
	String newPhone,graphCode = "";
	CodeCountDownTimer countDownTimer;

	/**
	 * 初始化界面
	 */
	private void initViews() {
		super.initTop();
		super.setTitle(getString(R.string.title_change_phone));
		oldPhoneInput = (EditText) findViewById(R.id.old_phone_input);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		codeInput = (EditText) findViewById(R.id.code_input);

		getCodeButton = (Button) findViewById(R.id.get_code_tv);
		savePhoneButton = (Button) findViewById(R.id.save_phone_btn);
		savePhoneButton.setText(R.string.phone_binding);

		getCodeButton.setOnClickListener(this);
		savePhoneButton.setOnClickListener(this);
	}
	/**
	 * 校验手机号，获取验证码
	 */
	final void verifyPhone() {
		if (CommonUtils.checkNetwork(this)) {
			Request request = new Request();
			StringBuffer bf = new StringBuffer();
			bf	.append("https://portal.example/portal/rest/phone/verify")
				.append("?oldPhone=").append(oldPhone)
				.append("&newPhone=").append(newPhone)
				.append("&graphCode=").append(graphCode).append("&isajax=true");
			request.setUrl(bf.toString());
			HashMap<String, String> heads = new HashMap<String, String>();
			heads.put("appId", CommonUtils.getAppId(VehicleApp.getInstance()));
			heads.put("appKey", CommonUtils.getAppKey(VehicleApp.getInstance()));
			request.setHeaders(heads);
			request.setMethod(Request.METHOD_POST);
			RequestExecutor re = new RequestExecutor(this);
			re.setShowMessage(false);
			re.execute(request, new GraphCodeCallback(this));
		} else {
			// Without network the button that onClick disabled is enabled again, so the user can
			// retry.
			getCodeButton.setEnabled(true);
		}

	}

	/**
	 * 更换手机(修改绑定)
	 */
	private void changePhone() {
		if (CommonUtils.checkNetwork(this)) {
			Request request = new Request();
			StringBuffer bf = new StringBuffer();
			bf	.append("https://portal.example/portal/rest").append("/phone/change")
				.append("?oldPhone=").append(oldPhone)
				.append("&newPhone=").append(newPhone)
				.append("&verificationCode=").append(verificationCode)
				.append("&isajax=true");
			HashMap<String, String> heads = new HashMap<String, String>();
			heads.put("appId", CommonUtils.getAppId(VehicleApp.getInstance()));
			heads.put("appKey", CommonUtils.getAppKey(VehicleApp.getInstance()));
			request.setHeaders(heads);
			request.setUrl(bf.toString());
			request.setMethod(Request.METHOD_POST);

			new RequestExecutor(this).execute(request, new ChangePhoneCallback(this));
		}

	}
	/**
	 * Cancels the countdown and returns the code button to its send-code label and enabled state.
	 */
	final void resetCodeButton(){
		countDownTimer.cancel();
		getCodeButton.setText(R.string.send_code);
		getCodeButton.setEnabled(true);
	}

	public void showGraphCodeDialog() {
		graphCodeDialog = new GraphCodeDialog(this);
		graphCodeDialog.setPhone(phoneInput.getText().toString().trim());
		graphCodeDialog.setListener(new GraphCodeDialogListener(this));
		graphCodeDialog.show();
	}
	GraphCodeDialog graphCodeDialog = null;

	@Override
	public void onClick(View v) {
		// Both numbers are read on every click before the switch, so each branch checks the
		// current text. Unlike the verification code, they are not trimmed.
		oldPhone = oldPhoneInput.getText().toString();// 旧手机号
		newPhone = phoneInput.getText().toString();// 新手机号
		super.onClick(v);
		switch (v.getId()) {
		case R.id.get_code_tv:
			if (TextUtils.isEmpty(oldPhone)) {
				CommonUtils.showToast((Context) this, R.string.tip_empty_phone);
				return;
			}
			if (TextUtils.isEmpty(newPhone)) {
				CommonUtils.showToast((Context) this, R.string.tip_empty_phone);
				return;
			}
			// Disabled before the request so repeated taps cannot send several verify requests at
			// once.
			getCodeButton.setEnabled(false);
			verifyPhone();
			break;
		case R.id.save_phone_btn:
			verificationCode = codeInput.getEditableText().toString().trim();
			if (TextUtils.isEmpty(oldPhone)) {
				CommonUtils.showToast((Context) this, R.string.tip_empty_phone);
				return;
			}
			if (TextUtils.isEmpty(newPhone)) {
				CommonUtils.showToast((Context) this, R.string.tip_empty_phone);
				return;
			}
			if (TextUtils.isEmpty(verificationCode)) {
				CommonUtils.showToast((Context) this, R.string.tip_empty_code);
				return;
			}
			changePhone();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_change_phone);
		initViews();
		// Created once here and cancelled in resetCodeButton and onDestroy. 60000 ms with 1000 ms
		// ticks gives 60 ticks.
		countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
	}

	@Override
	protected void onDestroy() {
		countDownTimer.cancel();
		super.onDestroy();
	}
}
