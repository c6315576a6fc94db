/*
 * Short-named wrappers over CommonUtils, plus a login check that opens the phone-number login
 * page.
 */
package com.ralsarex.lejia.pub.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.ralsarex.lejia.newlogin.PhoneNumInputActivity;

/**
 * 应用工具，其余方法见 CommonUtils
 */
public class AppUtils extends CommonUtils {

	/**
	 * Each of these methods hands its argument to the CommonUtils method and returns the result
	 * unchanged.
	 */
	public static String getEncryptKey() {
		return getCryptKey();
	}

	public static String getAppVersion(Context context) {
		return getVersionName(context);
	}

	public static boolean isMobileNum(String phone) {
		return isMobileNumber(phone);
	}

	public static void showEmptyTip(Activity activity, ListView listView, String text) {
		showEmptyView(activity, listView, text);
	}

	/**
	 * 已登录时返回 true；未登录时打开登录页，登录成功后由登录页发出刷新事件 refreshCode
	 */
	public static boolean checkLoginAndRefresh(Context context, int refreshCode) {
		// A logged-in user gets true and no page opens.
		if (isLogin(context)) {
			return true;
		}
		Intent intent = new Intent(context, PhoneNumInputActivity.class);
		// refreshCode goes to the login page under the key "code".
		intent.putExtra("code", refreshCode);
		if (!(context instanceof Activity)) {
			// Starting an activity from a context that is not an Activity needs
			// FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		// False tells the caller the user is not logged in yet and the login page is opening.
		return false;
	}
}
