/*
 * Activates an account with a phone number and an SMS code. The code button checks the number,
 * starts a 60-second countdown and requests a code of type 7. The activate button posts the phone
 * number, the code and type 7 to the activation endpoint. Each request hands its result to its own
 * callback object, and resetIdentifyButton stops the countdown and restores the code button.
 */
package com.ralsarex.lejia.my;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.request.VerifyCodeRequestBuilder;

import java.util.HashMap;

/**
 * 使用激活码激活
 */
public class MyJhyzActivity extends VehicleActivity implements
		View.OnClickListener {

	private EditText phoneEdit;// 电话号码编辑框
	private EditText codeEdit;// 验证码编辑框
	Button identifyButton;
	private IdentifyCountDownTimer countDownTimer;

	/**
	 * Cancels the countdown and makes the code button clickable again, with its normal text and
	 * background.
	 */
	final void resetIdentifyButton() {
		countDownTimer.cancel();
		identifyButton.setText(R.string.get_identifying_code);
		identifyButton.setClickable(true);
		identifyButton.setBackgroundResource(R.drawable.jh_selector_btn);
	}

	// 发送验证码
	private void requestIdentifyCode() {

		// Sends the trimmed phone number with type 7. Unlike activate, it does not check the
		// network first.
		VerifyCodeRequestBuilder request = new VerifyCodeRequestBuilder();
		Request sendCodeRequest = request.buildSendCodeRequest(phoneEdit.getText().toString()
				.trim(), "7");// type 7表示激活
		RequestExecutor requestExecutor = new RequestExecutor(this);
		// 返回验证码的回调方法
		requestExecutor.execute(sendCodeRequest, new IdentifyCodeCallback(this));
	}

	/**
	 * Sends the fields as entered, without checking for empty values; when offline, nothing
	 * happens.
	 */
	public void activate() {
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phoneNum", phoneEdit.getText().toString().trim());
		params.put("checkCode", codeEdit.getText().toString().trim());
		params.put("type", "7");

		Request request = new Request();
		if (CommonUtils.isNetworkAvailable(this)) {
			request.setUrl("https://app.carservice.example/user/v1/rest/users/activation");
			request.setParams(params);
			request.setRequestType(Request.METHOD_POST);
			RequestExecutor requestExecutor = new RequestExecutor(this);
			requestExecutor.execute(request, new ActivateCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_active:
			activate();
			break;
		// The countdown starts and the code is requested only once the number is non-empty and
		// matches the mobile pattern; otherwise a tip is shown.
		case R.id.btn_identifying:
			String phoneNum = phoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phoneNum)) {
				CommonUtils.showTip(this, R.string.reg_tip_input_phonenum);
			} else if (!CommonUtils.matches(phoneNum, "^1[3|4|5|8][0-9]\\d{8}$")) {
				CommonUtils.showTip(this, R.string.reg_tip_phonenum_invalid);
			} else {
				countDownTimer.start();
				requestIdentifyCode();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_verifying);

		super.initTop();
		this.setTitle(R.string.h_active_verifying);// 激活码验证

		phoneEdit = (EditText) findViewById(R.id.et_phone_number);// 手机号码编辑框
		codeEdit = (EditText) findViewById(R.id.et_verify_code);
		identifyButton = (Button) findViewById(R.id.btn_identifying);
		TextView linkText = (TextView) findViewById(R.id.tv_link);
		linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		identifyButton.setOnClickListener(this);
		findViewById(R.id.btn_active).setOnClickListener(this);

		// 60,000 ms in total, with a tick every 1,000 ms.
		countDownTimer = new IdentifyCountDownTimer(this, 60 * 1000, 1000);// 倒计时
	}

	/**
	 * Cancels the countdown so it stops ticking once the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		countDownTimer.cancel();
		super.onDestroy();
	}
}
