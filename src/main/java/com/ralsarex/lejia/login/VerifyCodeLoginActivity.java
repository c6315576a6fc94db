/*
 * Login by SMS code: the user enters a phone number, requests a code and logs in with it. onClick
 * copies the phone field into phone on every click, and requestCode, showDialog and the login path
 * all use that value. login sends the code as the account password with isMsgLog set to "true",
 * saves the phone number as the remembered username, and calls LoginManager.login with callbacks
 * that are given this activity. A 60-second countdown with one-second ticks is built in onCreate
 * and is cancelled by resetGetCodeButton and onDestroy.
 */
package com.ralsarex.lejia.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.framework.dialog.ConfirmDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.manager.RegisterManager;
import com.ralsarex.lejia.pub.widget.ShowKeyboardRunnable;

public class VerifyCodeLoginActivity extends VehicleActivity {

	EditText phoneInput;
	EditText codeInput;
	Button getCodeButton;
	private Button verifyLoginButton;
	CountDownTimer countDownTimer;

	private String phone;

	User user;
	Intent intent;
	ConfirmDialog dialog;
	/**
	 * When false, onPause calls setDebugEnabled(true); nothing in this class sets it to true.
	 */
	boolean keepSession = false;
	/**
	 * In this class it is set only in onNewIntent, from the "main_my" extra.
	 */
	boolean fromMyTab = false;
	/**
	 * Sent as the captcha argument of each code request.
	 */
	String checkCode="";

	private void initViews() {
		// Unlike the other screens, this one sets up the top bar and title here, so onCreate must
		// set the content view first.
		initTop();
		setTitle(R.string.verify_code_login);
		phoneInput = (EditText) findViewById(R.id.et_phonenum);
		codeInput = (EditText) findViewById(R.id.et_verifycode);
		getCodeButton = (Button) findViewById(R.id.btn_getcode);
		verifyLoginButton = (Button) findViewById(R.id.btn_verify_login);
		getCodeButton.setOnClickListener(this);
		verifyLoginButton.setOnClickListener(this);
	}

	final void focusEditText(EditText editText) {
		editText.requestFocus();
		editText.postDelayed(new ShowKeyboardRunnable(this, editText),
				200);
	}

	/**
	 * password carries the code the user typed.
	 */
	private void login(String username, String password) {
		if (getCurrentFocus() != null) {
			InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		final LoginAccount account = new LoginAccount();
		account.setLoginName(username);
		account.setPassword(password);
		account.setIsMsgLog("true");

		SharedPreferences pereferences;
		SharedPreferences.Editor mEditor;
		pereferences = getSharedPreferences("USERNAME_SP", Context.MODE_PRIVATE);
		mEditor = pereferences.edit();
		mEditor.putString("USERNAME", username);
		// Saved under the same preference key that LoginActivity reads in loadSavedUsername, so a
		// code login also fills in the username on the password login screen.
		mEditor.commit();

		LoginManager.getInstance().login(account, VerifyCodeLoginActivity.this,
				new VerifyLoginCallback(this, account), true,
				new VerifyLoginFailureCallback(this));
	}

	/**
	 * Builds a new dialog on each call, carrying the phone from the latest click; its confirm
	 * listener is given this activity.
	 */
	final void showDialog() {
		dialog = new ConfirmDialog(VerifyCodeLoginActivity.this);
		dialog.setOnConfirmListener(new VerifyCaptchaListener(this));
		dialog.setPhone(phone);
		dialog.show();
	}

	/**
	 * Checks in order for an empty phone, a phone not matching the regex and an empty code; the
	 * first failure focuses its field, shows a toast and returns false.
	 */
	private boolean checkInput(String username, String password) {
		if (TextUtils.isEmpty(username)) {
			focusEditText(phoneInput);
			CommonUtils.showToast(VerifyCodeLoginActivity.this,
					getString(R.string.reg_tip_input_phonenum));
			return false;
		} else if (!CommonUtils.matches(username,
				getString(R.string.reg_regex_phonenum))) {
			focusEditText(phoneInput);
			CommonUtils.showToast(VerifyCodeLoginActivity.this,
					getString(R.string.reg_tip_phonenum_invalid));
			return false;
		} else if (TextUtils.isEmpty(password)) {
			focusEditText(codeInput);
			CommonUtils.showToast(VerifyCodeLoginActivity.this,
					getString(R.string.tip_empty_code));
			return false;
		}
		return true;
	}

	final void requestCode() {
		RegisterManager.getInstance().requestVerifyCode(VerifyCodeLoginActivity.this, "6", phone, checkCode,
				new VerifyCodeSendCallback(this));
	}

	final void resetGetCodeButton() {
		countDownTimer.cancel();
		getCodeButton.setText(R.string.send_code);
		getCodeButton.setClickable(true);
		// The background is restored from a colour resource here, while the recovery screen uses a
		// drawable.
		getCodeButton.setBackgroundResource(R.color.order_text_orange_two);
	}

	final void fetchUserInfo() {
		UserModel.getInstance().queryUser(new LoginUserInfoRequest(),
				new LoginUserInfoCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Read untrimmed before the switch; the code is trimmed later but the phone is not.
		phone = phoneInput.getText().toString();
		switch (v.getId()) {
		case R.id.btn_getcode:
			if (TextUtils.isEmpty(phone)) {
				CommonUtils.showToast(VerifyCodeLoginActivity.this,
						getString(R.string.reg_tip_input_phonenum));
				return;
			}
			if (!CommonUtils.matches(phone, getString(R.string.reg_regex_phonenum))) {
				CommonUtils.showToast(VerifyCodeLoginActivity.this,
						getString(R.string.reg_tip_phonenum_invalid));
				return;
			}
			requestCode();
			break;
		case R.id.btn_verify_login:
			String code = codeInput.getText().toString().trim();
			if (checkInput(phone, code))
				login(phone, code);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_verify_code);
		initViews();
		// 60000 ms in total with 1000 ms ticks, which makes 60 ticks; the timer does not run until
		// something starts it.
		countDownTimer = new VerifyCountDownTimer(this, 60000,
				1000);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (null != intent) {
			fromMyTab = intent.getBooleanExtra("main_my", false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!keepSession) {
			VehicleApp.getInstance().setDebugEnabled(true);
		}
	}

	@Override
	protected void onDestroy() {
		// Stops further tick and finish callbacks once the screen is gone.
		countDownTimer.cancel();
		super.onDestroy();
	}

}
