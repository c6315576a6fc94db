/*
 * Static wrappers around the shared Ntalker instance. They treat the user as logged in while it
 * holds user info, log in and out, and start a chat using the code that CustomServiceGroup maps
 * from the user group.
 */
package com.ralsarex.smxc.a;

import android.app.Activity;

import cn.xiaoneng.uiapi.Ntalker;

import com.ralsarex.framework.util.Logger;
import com.ralsarex.smxc.bean.CustomServiceGroup;

public class XiaoNengHelper {
	/**
	 * 判断是否当前用户已经登录
	 */
	public static boolean isChatLoggedIn() {
		Logger.log("=====xioaneng====" + Ntalker.getBaseInstance().getUserInfo());
		return (Ntalker.getBaseInstance().getUserInfo() != null);
	}

	public static void login(String username, String password) {
		Ntalker.getBaseInstance().login(username, password, 0);
	}

	public static void logout() {
		Ntalker.getBaseInstance().logout();
	}

	public static void startChat(Activity context, String userGroup) {
		String scode = CustomServiceGroup.getXiaoNengCode(userGroup);
		Ntalker.getBaseInstance().startChat(context, scode, null, null);
	}
}
