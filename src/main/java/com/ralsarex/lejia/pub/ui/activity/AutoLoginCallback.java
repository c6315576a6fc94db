/*
 * Receives the outcome of an automatic login attempt.
 */
package com.ralsarex.lejia.pub.ui.activity;

import com.ralsarex.lejia.bean.login.responsebean.LoginUser;

/**
 * 自动登录结束：成功时为登录用户，没有保存的账号或登录失败时为 null
 */
public interface AutoLoginCallback {

	void onComplete(LoginUser user);
}
