/*
 * First step of setting or resetting the payment password: the user proves ownership of a phone
 * number with an SMS code. The "typepwd" extra chooses the title and pwdTypeCode, "4" for
 * "resetpwd" and "3" for "setpwd", and that code goes with every send and check call to
 * LoginManager. The send button requests a code, and the next button checks both fields before
 * verifyCode passes the phone and code on; each callback object gets this activity. A 60-second
 * countdown with 1-second ticks is built in onCreate and cancelled in onDestroy.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.dialog.PromptDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.login.manager.LoginManager;

/**
 * 设置支付密码 Activity<br>
 * 短信验证
 * 
 */
public class MySetPaymentPasswordOne_newActivity extends VehicleActivity implements View.OnClickListener {
	
	/**
	 * Stays null when "typepwd" is neither value, and is then passed as null with each
	 * LoginManager call.
	 */
	String pwdTypeCode = null;
	String pwdType = null;
	String enteredPhone = null;
	String enteredCode = null;

	SmsCountDownTimer countDownTimer = null;

	/** 第一步：验证身份 **/
	// 下一步
	Button nextButton;
	// 手机号
	private EditText phoneInput;
	// 验证码
	private EditText codeInput;

	// 验证码的提示,如:验证码为空
	LinearLayout promptLayout;
	TextView promptText;

	// 验证码获取按钮
	Button sendCodeButton;
	private String phoneNumber;

	private TextWatcher codeWatcher = new SmsCodeWatcher(this);

	/**
	 * 校验验证码，为空时给出提示
	 */
	private void verifyCode(String enteredPhone) {
		// Reads the code field again instead of using the field of the same name. An empty code
		// shows the inline prompt rather than a toast.
		String enteredCode = codeInput.getEditableText().toString().trim();
		if (TextUtils.isEmpty(enteredCode)) {
			promptLayout.setVisibility(View.VISIBLE);
			promptText.setText("验证码为空");
		} else {
			LoginManager.getInstance().checkMessageCode(enteredPhone, pwdTypeCode, enteredCode,
					new VerifyCodeCallback(this, MySetPaymentPasswordOne_newActivity.this,
							enteredPhone, enteredCode), new VerifyCodeErrorListener(this));

		}
	}

	/**
	 * 发送验证码
	 * 
	 * @param enteredPhone
	 */
	final void sendSmsCode(String enteredPhone) {
		LoginManager.getInstance().sendVerifyCode(false, pwdTypeCode, enteredPhone, null, new SendSmsCodeCallback(this,
				MySetPaymentPasswordOne_newActivity.this, enteredPhone),
				new SendSmsCodeErrorListener(this, enteredPhone));

	}

	/**
	 * Uses the same sendVerifyCode arguments as sendSmsCode; only the success callback and the
	 * error listener differ.
	 */
	final void sendVoiceCode(String enteredPhone) {
		LoginManager.getInstance().sendVerifyCode(false, pwdTypeCode, enteredPhone, null, new SendVoiceCodeCallback(this,
				MySetPaymentPasswordOne_newActivity.this, enteredPhone),
				new VerifyCodeErrorListener(this));
	}

	PromptDialog dialog = null;

	/**
	 * Builds a new dialog on each call, replacing the stored reference, with the phone number as
	 * its message.
	 */
	public void showDialog(String enteredPhone) {

		dialog = new PromptDialog(this);

		dialog.setMessage(enteredPhone);
		dialog.setListener(new PromptDialogListener(this));

		dialog.show();
	}

	/**
	 * Callers trim first, so whitespace-only input also fails: for example, "  " becomes "" and
	 * shows msg.
	 */
	public boolean checkNotEmpty(String text, String msg) {
		if (text == null || text.equals("")) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			return false;

		} else {
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_next:
			enteredPhone = phoneInput.getText().toString().trim();
			enteredCode = codeInput.getText().toString().trim();
			// The && short-circuits, so the code check and its toast run only after the phone
			// check passes.
			if (checkNotEmpty(enteredPhone, "手机号码不能为空!")
					&& checkNotEmpty(enteredCode, "验证码不能为空!")) {
				verifyCode(enteredPhone);
			}

			break;
		case R.id.btn_sendcode:
			enteredPhone = phoneInput.getText().toString().trim();
			if(checkNotEmpty(enteredPhone, "手机号码不能为空!")){
				sendSmsCode(enteredPhone);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_set_payment_password_onenew);
		// 接受传值，判断是否为重置密码或设置密码
		pwdType = this.getIntent().getStringExtra("typepwd");
		phoneNumber = VehicleApp.getInstance().getUserInfo().getPhone();

		super.initTop();
		if ("resetpwd".equals(pwdType)) {
			super.setTitle(this.getString(R.string.title_payment_password_find));
			pwdTypeCode = "4";
		} else if ("setpwd".equals(pwdType)) {
			super.setTitle(this.getString(R.string.title_payment_password_set));
			pwdTypeCode = "3";
		}

		/** 第一步：验证身份 **/
		countDownTimer = new SmsCountDownTimer(
				MySetPaymentPasswordOne_newActivity.this, 60000, 1000);
		// 1.初始化
		phoneInput = (EditText) findViewById(R.id.et_smsphone);
		codeInput = (EditText) findViewById(R.id.et_smscode);
		sendCodeButton = (Button) findViewById(R.id.btn_sendcode);
		nextButton = (Button) findViewById(R.id.btn_next);

		promptLayout = (LinearLayout) findViewById(R.id.ll_prompt);
		promptText = (TextView) findViewById(R.id.tv_prompt);

		// 2.
		phoneInput.setText(phoneNumber);
		codeInput.addTextChangedListener(codeWatcher);
		sendCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		countDownTimer.cancel();
	}

}
