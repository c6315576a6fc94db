/*
 * Splash screen that, after a one-second delay, runs SplashRunnable, which is given this activity;
 * onDestroy removes that pending post. autoLogin logs in again with the most recently stored
 * account from the local database. fetchUserInfo and goHome are the package-visible steps that
 * load the profile and move on to the tab home screen.
 */
package com.ralsarex.lejia.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.pub.ui.activity.AutoLoginCallback;
import com.ralsarex.lejia.pub.ui.activity.QueryAssistant;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.CryptoUtils;

import java.util.List;

/**
 * 闪屏界面
 * 
 */
public class Splash2Activity extends VehicleActivity {

	User user;
	boolean autoLoginDone = false;
	private final Handler handler = new Handler();

	final void goHome() {
		// Finishing after the launch removes the splash from the back stack, so Back does not
		// return to it.
		launch(FragmentTabActivity2.class);
		finish();
	}

	private void initLayout() {
		setContentView(R.layout.login_splash);
	}

	final void fetchUserInfo() {
		UserModel.getInstance().queryUser(
				new LoginUserInfoRequest(),
				new SplashUserInfoCallback(this));
	}

	protected final void autoLogin(final AutoLoginCallback callback, boolean needQueryAlarm) {
		com.ralsarex.framework.db.DbHelper database = VehicleApp.getInstance()
				.getDatabase();
		// Falls back to creating the database by name when the app holds none.
		if (null == database) {
			database = com.ralsarex.framework.db.DbHelper
					.create( Splash2Activity.this, "MARACANA_DB.db", true);
		}
		List<LoginAccount> accounts = database
				.findAll(LoginAccount.class);
		if (null != accounts && accounts.size() > 0) {
			// When several accounts are saved, the last one in the returned list is used.
			LoginAccount account = accounts.get(accounts.size() - 1);
			String pwd = null;
			try {
				String encryPwd = account.getPassword();
				// If decryption throws, the trace is printed and pwd stays null, and that null is
				// then set on the account.
				pwd = CryptoUtils.decrypt(CommonUtils.getCryptKey(), encryPwd);
			} catch (Exception e) {
				e.printStackTrace();
			}
			account.setPassword(pwd);
			// Passes needQueryAlarm through and gives no failure callback, unlike the login
			// screens.
			LoginManager.getInstance().login(account, Splash2Activity.this,
					new AutoLoginResultCallback(this, callback),needQueryAlarm ,null);
		} else {
			// With no saved account, the caller still gets onComplete with null, and the
			// QueryAssistant service is started.
			if (null != callback) {
				callback.onComplete(null);
			}
			startService(new Intent(this, QueryAssistant.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		handler.postDelayed(new SplashRunnable(this), 1000);
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending post, so SplashRunnable never runs on a destroyed
		// activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
