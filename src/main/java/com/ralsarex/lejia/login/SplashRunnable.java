/*
 * Runs after the splash delay and starts an automatic login. A returned user leads to the
 * user-info fetch, and a null user goes home at once.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.pub.ui.activity.AutoLoginCallback;

/**
 * 闪屏停留后自动登录：登录成功先取用户信息再进主页，否则直接进主页
 */
class SplashRunnable implements Runnable {

	private final Splash2Activity activity;

	SplashRunnable(Splash2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.autoLogin(new AutoLoginCallback() {
			@Override
			public void onComplete(LoginUser user) {
				// Null means the automatic login produced no user, so no profile is fetched.
				if (user != null) {
					activity.fetchUserInfo();
				} else {
					activity.goHome();
				}
			}
		}, false);
	}
}
