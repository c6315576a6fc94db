/*
 * Static helpers shared across the app's screens: toasts and dialogs, network and login checks,
 * request headers, string formatting, input validation, star counts, sizes and screenshots. Login
 * state lives in VehicleApp's request params: isLogin treats a non-null map as logged in,
 * getHeaders merges it into request headers and syncCookie copies its Cookie entry into the
 * WebView cookie store. checkLogin and the login-only header getters open PhoneNumInputActivity
 * and return false or null when there is no session, so callers must stop their request on that
 * result. Several methods just forward to another overload.
 */
package com.ralsarex.lejia.pub.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.exception.AppException;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.util.NetworkUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.newlogin.PhoneNumInputActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具：提示、网络、登录状态、请求头、格式化、校验等
 */
public class CommonUtils {

	/** 登录密码：6-16位字母或数字 */
	private static final String PASSWORD_REGEX = "^[A-Za-z0-9]{6,16}$";
	/** 支付密码：6位数字 */
	private static final String PAY_PASSWORD_REGEX = "^\\d{6}$";
	/** 手机号 */
	private static final String MOBILE_REGEX = "^1[3-9]\\d{9}$";
	/** 车牌号：省份简称 + 字母 + 5位字母数字 */
	private static final String CAR_NO_REGEX = "^[\u4e00-\u9fa5][A-Za-z][A-Za-z0-9]{5}$";

	/** 两次点击的最小间隔 */
	private static final long CLICK_INTERVAL = 1000;
	/**
	 * Shared by every caller of isClickAllowed, so a click on one screen also blocks a click on
	 * another within the interval.
	 */
	private static long lastClickTime;

	// ---------------- 提示 ----------------

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showTip(Context context, int resId) {
		showToast(context, resId);
	}

	public static void showMessage(Context context, String msg) {
		showToast(context, msg);
	}

	/**
	 * 只有确定按钮的提示框
	 */
	public static void showAlert(Context context, String msg) {
		showAlert(context, msg, null);
	}

	public static void showAlert(Context context, String msg, DialogInterface.OnClickListener listener) {
		// The listener runs only for the confirm button; closing the dialog by back press or
		// outside touch does not call it.
		new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton(R.string.confirm, listener).show();
	}

	/**
	 * 提示框，关闭时回调 listener
	 */
	public static void showTipDialog(Context context, String msg, DialogInterface.OnDismissListener listener) {
		// A dismiss listener, unlike a button listener, also runs when the dialog closes by back
		// press or outside touch.
		AlertDialog dialog = new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton(R.string.confirm, null).create();
		dialog.setOnDismissListener(listener);
		dialog.show();
	}

	/** 提示正在加载 */
	public static void showLoading(Context context) {
		showToast(context, R.string.loading);
	}

	public static void showChannelInfo(Context context, String channel) {
		showToast(context, "channel: " + channel);
	}

	/**
	 * 列表没有数据时显示的文字
	 */
	public static void showEmptyView(Activity activity, ListView listView, String text) {
		TextView emptyView = new TextView(activity);
		emptyView.setText(text);
		emptyView.setGravity(Gravity.CENTER);
		// The view fills its parent so the text centres in the area the list would use.
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The empty view must be in the layout to be drawn; an earlier one is removed first so
		// repeated calls do not stack views. Without a parent the view is only registered with the
		// list.
		ViewGroup parent = (ViewGroup) listView.getParent();
		if (parent != null) {
			View old = listView.getEmptyView();
			if (old != null) {
				parent.removeView(old);
			}
			parent.addView(emptyView);
		}
		// The list shows this view by itself whenever its adapter is empty.
		listView.setEmptyView(emptyView);
	}

	public static void setEmptyView(Activity activity, ListView listView, String text) {
		showEmptyView(activity, listView, text);
	}

	public static void setLinkText(TextView textView, String text) {
		// htmlEncode escapes characters such as < and & so the text is shown literally inside the
		// underline tag.
		textView.setText(Html.fromHtml("<u>" + TextUtils.htmlEncode(text) + "</u>"));
	}

	public static void setUnderlineText(TextView textView, String text) {
		SpannableString span = new SpannableString(text);
		// The span covers the whole string; an empty string gives a span of length zero.
		span.setSpan(new UnderlineSpan(), 0, text.length(), 0);
		textView.setText(span);
	}

	public static void hideSoftInput(Activity activity) {
		AndroidUtils.hideSoftInput(activity);
	}

	public static void hideSoftInput(Context context) {
		// Other Context types have no window to take the focus from, so nothing happens.
		if (context instanceof Activity) {
			hideSoftInput((Activity) context);
		}
	}

	// ---------------- 网络 ----------------

	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtils.isNetworkAvailable(context);
	}

	/**
	 * 无网络时提示并返回 false
	 */
	public static boolean checkNetwork(Context context) {
		// For example with no connection it shows frame_tip_no_net and returns false, so callers
		// can return early in one line.
		if (!isNetworkAvailable(context)) {
			showToast(context, R.string.frame_tip_no_net);
			return false;
		}
		return true;
	}

	/**
	 * 防止连续点击：与上次点击间隔不足 1 秒时返回 false
	 */
	public static boolean isClickAllowed(Context context) {
		long now = System.currentTimeMillis();
		// With the 1000 ms interval, clicks at 0, 600 and 1100 ms give true, false and true,
		// because the rejected click at 600 does not move lastClickTime.
		if (now - lastClickTime < CLICK_INTERVAL) {
			return false;
		}
		lastClickTime = now;
		return true;
	}

	// ---------------- 登录与请求头 ----------------

	public static boolean isLogin(Context context) {
		// Only the presence of the session map counts; its contents are not checked.
		return VehicleApp.getInstance().getRequestParams() != null;
	}

	/**
	 * 未登录时打开登录页并返回 false
	 */
	public static boolean checkLogin(Context context) {
		if (isLogin(context)) {
			return true;
		}
		Intent intent = new Intent(context, PhoneNumInputActivity.class);
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
		// Android refuses the start.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		return false;
	}

	/**
	 * 通用请求头：appId，已登录时带上会话（Cookie）
	 */
	public static HashMap<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<String, String>();
		// appId is the package name; it goes in before the session entries, so a session entry
		// with the same key would replace it.
		headers.put("appId", getAppId(VehicleApp.getInstance()));
		// A new map is built on each call, so callers can add their own entries without touching
		// the session map.
		HashMap<String, String> session = VehicleApp.getInstance().getRequestParams();
		if (session != null) {
			headers.putAll(session);
		}
		return headers;
	}

	public static HashMap<String, String> getHeaders(Context context) {
		return getHeaders();
	}

	/**
	 * 需要登录的请求头；未登录时打开登录页并返回 null
	 */
	public static HashMap<String, String> getLoginHeaders(Context context) {
		if (!checkLogin(context)) {
			return null;
		}
		return getHeaders();
	}

	/**
	 * 把登录会话的 Cookie 同步给 WebView
	 */
	public static void syncCookie(Context context, String url) {
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		HashMap<String, String> session = VehicleApp.getInstance().getRequestParams();
		// For example a value "a=1; b=2" is split at the semicolons and set as "a=1" and "b=2" for
		// the url.
		if (session != null && !TextUtils.isEmpty(session.get("Cookie"))) {
			for (String cookie : session.get("Cookie").split(";")) {
				cookieManager.setCookie(url, cookie.trim());
			}
		}
		// flush makes the cookie store write the cookies out to persistent storage.
		cookieManager.flush();
	}

	public static void openUrl(Context context, String url) {
		syncCookie(context, url);
	}

	/** 记下最近打开的网页地址 */
	public static void recordUrl(Context context, String url) {
		// Stored in the shared cache under last_web_url; each call replaces the earlier value.
		CacheUtils.putString("last_web_url", url);
	}

	/**
	 * 本地密码加密用的密钥（应用启动时编码保存）
	 */
	public static String getCryptKey() {
		// The key is kept Base64-encoded under SECRET_KEY2, and KeyEncoder.decode turns it back
		// into the plain string that CryptoUtils takes as its key.
		return KeyEncoder.decode(CacheUtils.getString("SECRET_KEY2"));
	}

	/** 找回密码校验通过后服务端返回的凭证 */
	public static String getMd5(Context context) {
		// Read from the shared cache; an empty string means none has been stored.
		return CacheUtils.getString("forget_pwd_md5");
	}

	// ---------------- 应用信息 ----------------

	public static String getAppId(Context context) {
		return context.getPackageName();
	}

	/** 清单 meta-data 中的 APP_KEY */
	public static String getAppKey(Context context) {
		try {
			android.os.Bundle meta = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// Null is returned both when the manifest has no meta-data and when APP_KEY is absent
			// from it.
			return meta == null ? null : meta.getString("APP_KEY");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns an empty string if the package lookup fails, so getDeviceInfo then ends with
			// a semicolon.
			return "";
		}
	}

	public static String getDeviceInfo(Context context) {
		// Joins manufacturer and model, Android release and app version as "MANUFACTURER
		// MODEL;Android RELEASE;versionName".
		return Build.MANUFACTURER + " " + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";"
				+ getVersionName(context);
	}

	// ---------------- 校验 ----------------

	public static boolean matches(String text, String regex) {
		// Pattern.matches requires the whole string to match, and null input gives false instead
		// of an exception.
		return text != null && Pattern.matches(regex, text);
	}

	public static boolean matchesRegex(String text, String regex) {
		return matches(text, regex);
	}

	public static boolean isValidPassword(String password) {
		return matches(password, PASSWORD_REGEX);
	}

	public static boolean isValidPayPassword(String password) {
		return matches(password, PAY_PASSWORD_REGEX);
	}

	public static boolean isMobileNumber(String phone) {
		return matches(phone, MOBILE_REGEX);
	}

	public static boolean isValidCarNo(String carNo) {
		return matches(carNo, CAR_NO_REGEX);
	}

	// ---------------- 格式化 ----------------

	public static String getCurrentTime() {
		// Uses the device time zone; seconds are left out, unlike formatTime.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
	}

	/**
	 * 毫秒时间（字符串）转为 yyyy-MM-dd HH:mm:ss，不是数字时原样返回
	 */
	public static String formatTime(String time) {
		try {
			// The string must be a whole number of milliseconds since the epoch; for example "1.5"
			// throws NumberFormatException and comes back unchanged. The device time zone applies.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(time)));
		} catch (NumberFormatException e) {
			return time;
		}
	}

	/**
	 * 服务端日期（yyyy-MM-dd HH:mm:ss）转为显示用的 yyyy-MM-dd
	 */
	public static String toDisplayDate(String serverDate) {
		if (TextUtils.isEmpty(serverDate)) {
			return "";
		}
		// Keeps the first 10 characters, the date part of a 19-character server value; shorter
		// values pass through unchanged.
		return serverDate.length() > 10 ? serverDate.substring(0, 10) : serverDate;
	}

	/**
	 * 显示用的 yyyy-MM-dd 转为服务端日期 yyyy-MM-dd HH:mm:ss
	 */
	public static String toServerDate(String displayDate) {
		if (TextUtils.isEmpty(displayDate)) {
			return displayDate;
		}
		// Only a 10-character value gets " 00:00:00" appended, so a value that already carries a
		// time is not extended twice; null or empty is returned as given.
		return displayDate.length() == 10 ? displayDate + " 00:00:00" : displayDate;
	}

	/** 保留一位小数 */
	public static String formatNumber(String number) {
		try {
			// HALF_UP rounding turns "3.45" into "3.5" and "3.44" into "3.4"; toPlainString avoids
			// exponent notation for very large or small values.
			return new BigDecimal(number).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return number;
		}
	}

	/** 评分保留一位小数 */
	public static String formatScore(String score) {
		// An empty or null score becomes "0", so the result is "0.0".
		return formatNumber(TextUtils.isEmpty(score) ? "0" : score);
	}

	public static String convertScore(String score) {
		return formatScore(score);
	}

	/**
	 * 数量超过一万时以“万”为单位
	 */
	public static String formatCount(String count, Context context) {
		try {
			long value = Long.parseLong(count);
			if (value >= 10000) {
				// Divides with one decimal rounded down, so 12345 gives "1.2" followed by the
				// unit_ten_thousand text and 19999 gives "1.9", never rounding up.
				return new BigDecimal(value).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).toPlainString()
						+ context.getString(R.string.unit_ten_thousand);
			}
			// Below 10000 the parsed value is printed again, so "0123" comes back as "123";
			// non-numeric text is returned unchanged by the catch.
			return String.valueOf(value);
		} catch (NumberFormatException e) {
			return count;
		}
	}

	public static String formatValue(String value, Context context) {
		return formatCount(value, context);
	}

	/** 文章地址：没有参数时补上 ? 以便拼接参数 */
	public static String formatUrl(String url) {
		if (url == null) {
			return "";
		}
		return url.contains("?") ? url : url + "?";
	}

	/**
	 * 图片地址加上尺寸类型参数
	 */
	public static String getPicUrl(String url, String picType) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(picType)) {
			return url;
		}
		// Picks the separator from whether a query already exists: "a.jpg" with type "s" becomes
		// "a.jpg?type=s" and "a.jpg?x=1" becomes "a.jpg?x=1&type=s".
		return url + (url.contains("?") ? "&" : "?") + "type=" + picType;
	}

	public static String getPictureUrl(String url, String picType) {
		return getPicUrl(url, picType);
	}

	public static String getFileExtension(String fileName) {
		if (fileName == null || fileName.lastIndexOf('.') < 0) {
			return "";
		}
		// Uses the last dot, so "a.tar.gz" gives "gz"; a name ending in a dot gives an empty
		// string.
		return fileName.substring(fileName.lastIndexOf('.') + 1);
	}

	/** 后缀统一为小写并带点，如 ".jpg" */
	public static String formatSuffix(String extension) {
		// Locale.US keeps lower-casing stable on devices whose language has special case rules,
		// such as the Turkish dotted and dotless i.
		return "." + extension.toLowerCase(Locale.US);
	}

	public static String generateFileName(String extension) {
		// The UUID without hyphens is 32 hexadecimal characters, so extension "JPG" gives a name
		// of those 32 characters plus ".jpg".
		return UUID.randomUUID().toString().replace("-", "") + formatSuffix(extension);
	}

	// ---------------- 星级 ----------------

	private static float parseScore(String score) throws AppException {
		try {
			// Any parse failure, including null input, is rethrown as AppException with the
			// original message, so callers handle one checked exception.
			return Float.parseFloat(score);
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	/** 整星数 */
	public static int getFullStarCount(String score) throws AppException {
		// The cast truncates toward zero, so "3.7" gives 3 full stars.
		return (int) parseScore(score);
	}

	public static int getStarCount(String score) throws AppException {
		return getFullStarCount(score);
	}

	/** 小数部分不少于 0.5 时有一颗半星 */
	public static int getHalfStarCount(String score) throws AppException {
		float value = parseScore(score);
		// The fraction is the value minus its truncated part: "3.7" leaves 0.7 and gives 1, "3.2"
		// leaves 0.2 and gives 0.
		return value - (int) value >= 0.5f ? 1 : 0;
	}

	// ---------------- 尺寸与截图 ----------------

	public static int dip2px(Context context, float dp) {
		return DensityUtils.dip2px(context, dp);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	/**
	 * 按屏幕宽度等比缩放后的高度
	 */
	public static int getScaledHeight(int width, int height) {
		int screenWidth = VehicleApp.getInstance().getResources().getDisplayMetrics().widthPixels;
		// Multiplies before dividing to keep integer precision: a 750x300 design on a
		// 1080-pixel-wide screen gives 1080*300/750 = 432. A width of 0 throws
		// ArithmeticException.
		return screenWidth * height / width;
	}

	public static int computeHeight(int width, int height) {
		return getScaledHeight(width, height);
	}

	public static Bitmap takeScreenshot(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// Before the first layout the decor view has no size and no bitmap can be created, so null
		// is returned.
		if (view.getWidth() <= 0 || view.getHeight() <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws the whole view hierarchy onto the new bitmap, which the caller then owns.
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
