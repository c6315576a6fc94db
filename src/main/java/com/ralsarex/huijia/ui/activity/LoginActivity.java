/*
 * Collects a user name and password and hands them to a LoginPresenter, which is attached in
 * onCreate and detached in onDestroy. The login button triggers login. The presenter reports back
 * through the LoginView callbacks, and a successful login opens MainActivity.
 */
package com.ralsarex.huijia.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.presenter.LoginPresenter;
import com.ralsarex.huijia.ui.presenter.LoginPresenter.LoginView;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 登录输入框
 * 
 */

public class LoginActivity extends HuijiaActivity implements LoginView {

	private LoginPresenter presenter = new LoginPresenter();

	@Bind(R.id.et_user_name)
	EditText et_user_name;
	@Bind(R.id.et_password)
	EditText et_password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		presenter.attach(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detach();
	}

	@OnClick(R.id.btn_login)
	public void login() {
		// Nothing is sent while either box is empty; TextUtils.isEmpty treats a null value as
		// empty too.
		if(TextUtils.isEmpty(et_password.getText()) || TextUtils.isEmpty(et_user_name.getText())){
			return;
		}
		// Both inputs are sent exactly as typed, without trimming, so surrounding spaces reach the
		// presenter.
		presenter.login(et_user_name.getText().toString(),
				et_password.getText().toString(), "");
	}

	public void showLoading() {
	}

	@Override
	public void showMessage(String message) {
	}

	@Override
	public void onLoginSuccess() {
		startPage(MainActivity.class);
	}

	public void hideLoading() {
	}

	@Override
	public void showVerifyError(String errorMessage) {
	}

	public void showToast(String toast) {
	}

	public void onLoginFailed() {
	}

	@Override
	public void showCaptcha(Bitmap bitmap) {
	}

	@Override
	public void showUnregisteredPhone(Bundle b) {
	}

	@Override
	public void showRegisteredPhone(Bundle b) {
	}

	@Override
	public void showFetchedData(String loginName) {
	}

	@Override
	public void onSmsSent() {
	}

	@Override
	public void onRegisterSuccess() {
	}

	@Override
	public void onAccountExists() {
	}

}
