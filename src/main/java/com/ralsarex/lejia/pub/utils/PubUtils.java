/*
 * Static helpers around the login session and screen size. Session headers are copies of
 * VehicleApp's request params, and the login-only variant first runs CommonUtils.checkLogin, which
 * opens the login page when there is no session. The other methods show messages through Toast or
 * CommonUtils or read package info.
 */
package com.ralsarex.lejia.pub.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.ralsarex.lejia.VehicleApp;

import java.util.HashMap;

/**
 * 公共方法：会话请求头、提示、屏幕尺寸、应用信息
 */
public class PubUtils {

	/** 登录等接口里的客户端来源：2 为 Android */
	private static final String APP_SOURCE = "2";

	/**
	 * 登录会话的请求头（含 Cookie）；未登录时返回 null
	 */
	public static HashMap<String, String> getSessionReqHeader() {
		HashMap<String, String> session = VehicleApp.getInstance().getRequestParams();
		if (session == null) {
			return null;
		}
		// A copy, so callers can add entries without changing the stored session; unlike
		// CommonUtils.getHeaders it does not add appId.
		return new HashMap<String, String>(session);
	}

	/**
	 * 需要登录的会话请求头；未登录时打开登录页并返回 null
	 */
	public static HashMap<String, String> getSessionReqHeaderReqiredLogin(Context context) {
		// checkLogin has already started the login page when this returns null, so callers should
		// just stop.
		if (!CommonUtils.checkLogin(context)) {
			return null;
		}
		return getSessionReqHeader();
	}

	public static void popTipOrWarn(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showTipDialog(Context context, String msg) {
		CommonUtils.showTipDialog(context, msg, null);
	}

	/**
	 * 按设计稿尺寸（width x height）等比换算成当前屏幕宽度下的高度
	 */
	public static int getDefScreenRealHeight(int width, int height) {
		// Same formula as CommonUtils.getScaledHeight: screen width times height divided by width,
		// e.g. 750x300 on a 1080-pixel screen gives 432.
		return CommonUtils.getScaledHeight(width, height);
	}

	public static String getAppSource(Context context) {
		// The value is fixed and does not depend on the context.
		return APP_SOURCE;
	}

	public static int getAppVersionCode(Context context) {
		try {
			// 0 is returned only if the app's own package cannot be found.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * 两位月份去掉前导 0，如 "07" 为 "7"
	 */
	public static String tranMonth(String month) {
		try {
			// Trims, then parses: "07" gives "7", " 12 " gives "12", and text that is not a
			// number, such as "Jul", is returned as given.
			return String.valueOf(Integer.parseInt(month.trim()));
		} catch (NumberFormatException e) {
			return month;
		}
	}
}
