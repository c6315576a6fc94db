/*
 * Opens pages chosen by name: a native activity by class name, with methodName, flag or url as
 * extras, or MainWebviewActivity with a title and url.
 */
package com.ralsarex.lejia.pub.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralsarex.lejia.pub.ui.activity.MainWebviewActivity;

/**
 * 按服务端配置打开页面：原生页面（类名）或网页
 */
public class ActionLauncher {

	/**
	 * 打开原生页面 className，methodName 与 flag 作为参数传给该页面
	 */
	public static void launchNative(Context context, String className, String methodName, String flag) {
		// An empty class name does nothing.
		if (TextUtils.isEmpty(className)) {
			return;
		}
		Intent intent = new Intent();
		// The class is resolved in the given context's package.
		intent.setClassName(context, className);
		intent.putExtra("methodName", methodName);
		// The flag extra is only added when not null, so the target sees no flag key at all in
		// that case.
		if (flag != null) {
			intent.putExtra("flag", flag);
		}
		context.startActivity(intent);
	}

	/**
	 * 打开原生页面 className，并传入网页地址 url
	 */
	public static void launchNativeWithUrl(Context context, String className, String methodName, String url) {
		if (TextUtils.isEmpty(className)) {
			return;
		}
		Intent intent = new Intent();
		intent.setClassName(context, className);
		intent.putExtra("methodName", methodName);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	public static void launchActivity(Context context, String className, String methodName, String url) {
		// Passes its arguments straight to launchNativeWithUrl.
		launchNativeWithUrl(context, className, methodName, url);
	}

	/**
	 * 用内置浏览器打开网页
	 */
	public static void launchWebPage(Context context, String title, String url) {
		// The title and url are read by MainWebviewActivity under these keys.
		Intent intent = new Intent(context, MainWebviewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
}
