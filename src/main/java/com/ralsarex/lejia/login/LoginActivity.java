/*
 * Password login screen, with links to code login, password recovery and registration. initViews
 * wires up the buttons and a hidden captcha row; while that row is visible, checkInput also
 * requires a captcha and doLogin sends it. doLogin stores the trimmed username in shared
 * preferences, which loadSavedUsername reads back into the field on the next onCreate. It then
 * calls LoginManager.login with success and failure callbacks that are given this activity.
 * Tapping the captcha image reloads it through refreshVerifyCode, and fetchUserInfo queries the
 * user profile with a callback that is given this activity.
 */
package com.ralsarex.lejia.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.RegisterOneActivity;
import com.ralsarex.lejia.pub.widget.ShowKeyboardRunnable;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Login界面：输入username（手机）/password（密码）, 登录，注册的跳转
 * 
 */
public class LoginActivity extends VehicleActivity {

	/**
	 * Package-visible, as are the other unmarked fields, so classes in this package that hold this
	 * activity can reach them.
	 */
	EditText usernameInput;
	EditText pwdInput;

	private TextView forgetPwdView;
	private TextView verifyLoginView;
	LinearLayout verifyLayout;
	ImageView verifyImage;
	private EditText verifyCodeInput;

	User user;
	Intent intent;
	/**
	 * When false, onPause calls setDebugEnabled(true) on the app; nothing in this class sets it to
	 * true.
	 */
	boolean keepSession = false;
	/**
	 * Taken from the "main_my" boolean extra in onCreate and onNewIntent, and false when the extra
	 * is absent.
	 */
	boolean fromMyTab = false;

	private void initViews() {
		usernameInput = (EditText) findViewById(R.id.et_username);
		pwdInput = (EditText) findViewById(R.id.et_pwd);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);
		verifyLoginView = (TextView) findViewById(R.id.tv_verify_code_login);
		forgetPwdView.setOnClickListener(this);
		verifyLoginView.setOnClickListener(this);
		verifyLayout = (LinearLayout)findViewById(R.id.ll_verify);
		// The row starts hidden, so by default checkInput skips the captcha check and doLogin
		// sends no captcha.
		verifyLayout.setVisibility(View.GONE);
		verifyImage = (ImageView) findViewById(R.id.iv_verify);
		verifyCodeInput = (EditText) findViewById(R.id.et_verify_code);
		// Caps the captcha field at 6 characters.
		verifyCodeInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
		verifyImage.setOnClickListener(this);
		CommonUtils.setLinkText(forgetPwdView,
				getString(R.string.forget_password_2));
		CommonUtils.setLinkText(verifyLoginView, getString(R.string.verify_code_login));
		usernameInput.setOnFocusChangeListener(new UsernameFocusListener(this));
		pwdInput.setOnFocusChangeListener(new PasswordFocusListener(this));
	}

	/**
	 * The keyboard is shown 200 ms later through ShowKeyboardRunnable, once focus has been
	 * requested.
	 */
	final void focusEditText(EditText editText) {
		editText.requestFocus();
		editText.postDelayed(new ShowKeyboardRunnable(this, editText),
				200);
	}

	/**
	 * Rules are checked in order, and the first failure shows a toast and returns false: empty
	 * username, username not matching the phone regex, empty password, password failing
	 * isValidPassword, and then an empty captcha while the captcha row is visible. The first three
	 * also move focus to the field at fault, but the isValidPassword failure does not. The caller
	 * trims the username but not the password.
	 */
	private boolean checkInput(String username, String password) {
		if (TextUtils.isEmpty(username)) {
			focusEditText(usernameInput);
			CommonUtils.showToast(LoginActivity.this,
					getString(R.string.reg_tip_input_phonenum));
			return false;
		} else if (!CommonUtils.matches(username,
				getString(R.string.reg_regex_phonenum))) {
			focusEditText(usernameInput);
			CommonUtils.showToast(LoginActivity.this,
					getString(R.string.reg_tip_phonenum_invalid));
			return false;
		} else if (TextUtils.isEmpty(password)) {
			focusEditText(pwdInput);
			CommonUtils.showToast(LoginActivity.this,
					getString(R.string.tip_password_cannot_empty));
			return false;
		} else if (!CommonUtils.isValidPassword(password)) {
			CommonUtils.showToast(LoginActivity.this,
					getString(R.string.tip_input_correct_pwd));
			return false;
		} else if (verifyLayout.getVisibility() == View.VISIBLE) {
			if (TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
				CommonUtils.showToast(LoginActivity.this,
						getString(R.string.input_check_code));
				return false;
			}
		}
		return true;
	}

	private void loadSavedUsername() {
		SharedPreferences pereferences = getSharedPreferences("USERNAME_SP",
				Context.MODE_PRIVATE);
		// Defaults to an empty string, so the field starts blank until a login attempt has saved a
		// name.
		String username = pereferences.getString("USERNAME", "");
		usernameInput.setText(username);
	}

	private void doLogin() {
		Logger.log("新的登录方式 ");
		// getCurrentFocus can be null, so the keyboard is hidden only when some view holds focus
		// and can supply a window token.
		if (getCurrentFocus() != null) {
			InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		final String username = usernameInput.getText().toString().trim();
		String password = pwdInput.getText().toString();
		final LoginAccount account = new LoginAccount();
		account.setLoginName(username);
		account.setPassword(password);
		// A password login sends "false" here, while VerifyCodeLoginActivity sends "true" with the
		// code in the password field.
		account.setIsMsgLog("false");
		if (verifyLayout.getVisibility() == View.VISIBLE) {
			account.setCheckCode(verifyCodeInput.getText().toString());
		}
		SharedPreferences pereferences;
		SharedPreferences.Editor mEditor;
		pereferences = getSharedPreferences("USERNAME_SP", Context.MODE_PRIVATE);
		mEditor = pereferences.edit();
		mEditor.putString("USERNAME", username);
		// The name is saved synchronously before the login call, so it is kept whether or not the
		// login succeeds.
		mEditor.commit();

		// The true argument sits where Splash2Activity passes its needQueryAlarm flag.
		LoginManager.getInstance().login(account, LoginActivity.this,
				new LoginCallback(this, account),true
				, new LoginFailureCallback(this));
	}

	// loads a new captcha image as a stream
	final void refreshVerifyCode() {
		// Requests the image with GET, with the app id in the query and the isInputStrem parameter
		// set to true; VerifyImageParser parses the body and VerifyImageCallback receives the
		// result, while a progress indicator is shown.
		Request request = new Request();
		request.setUrl("https://portal.app.example/portal/verifycode?isajax=true&appId="
				+ CommonUtils.getAppId(VehicleApp.getInstance()));
		request.setRequestType(Request.METHOD_GET);
		Map<String, String> params = new HashMap<String, String>();
		params.put("isInputStrem", "true");
		request.setParams(params);
		request.setParser(new VerifyImageParser());
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowProgress(true);
		executor.execute(request, new VerifyImageCallback(this));
	}

	final void fetchUserInfo() {
		UserModel.getInstance().queryUser(new LoginUserInfoRequest(),
				new LoginUserInfoCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any screen started for a result from here that returns result code 100 closes this
		// screen too.
		if (resultCode == 100) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_cancel:
			onBackPressed();
			break;
		case R.id.tv_verify_code_login:
			Intent intent = new Intent(LoginActivity.this,
					VerifyCodeLoginActivity.class);
			// Started for a result with request code 200, so its result comes back through
			// onActivityResult.
			startActivityForResult(intent, 200);
			break;
		case R.id.tv_forget_pwd:
			MobclickAgent.onEvent(VehicleApp.getInstance(),
					"LOG_nopassword");
			launch(ForgetPwdOneActivity.class);
			break;
		case R.id.iv_verify:
			refreshVerifyCode();
			break;
		case R.id.btn_register:
			MobclickAgent.onEvent(VehicleApp.getInstance(),
					"LOG_button00");
			launch(RegisterOneActivity.class);
			break;
		case R.id.btn_login:
			// The username is trimmed before the checks and the password is checked as typed;
			// doLogin then rereads both fields itself.
			if (checkInput(usernameInput.getText().toString().trim(),
					pwdInput.getText().toString()))
				doLogin();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_login);
		super.initTop();
		setTitle(getString(R.string.login));
		intent = getIntent();
		if (null != intent) {
			// A missing extra gives false.
			fromMyTab = intent.getBooleanExtra("main_my", false);
		}
		initViews();
		loadSavedUsername();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (null != intent) {
			// A reused instance refreshes the flag from the new intent, while the intent field and
			// getIntent keep the original intent.
			fromMyTab = intent.getBooleanExtra("main_my", false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Skipped only while keepSession is true.
		if (!keepSession) {
			VehicleApp.getInstance().setDebugEnabled(true);
		}
	}

}
