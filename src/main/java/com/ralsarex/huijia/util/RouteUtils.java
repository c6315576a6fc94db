/*
 * Opens pages from configured strings. Anything starting with "http" goes to SynCookieWebActivity
 * under the "url" extra; anything else is read as a route, a fully qualified Activity class name
 * with optional query-style parameters, which parseRouteIntent turns into an Intent. openLink and
 * openByMethod send openId links to login first when no user is logged in. openTitledPage skips
 * that check but can add a title extra, and unknown route classes are printed and ignored.
 */
package com.ralsarex.huijia.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;

public class RouteUtils {

	/**
	 * 商品首页路由
	 */
	public static String productHomeRoute = "com.ralsarex.smxc.ui.activity.ProductHomeActivity?categoryCode=";

	public static void openLink(Context context, String routeUrl) {
		if (!TextUtils.isEmpty(routeUrl)) {
			routeUrl = routeUrl.trim();
			if (routeUrl.startsWith("http")) {
				// Links containing the openId host need a session, so a logged-out user is sent to
				// login and this method does not open the link.
				if (routeUrl.contains(HuijiaUrlSigner.openIdHost) && !HuijiaApplication.getInstance().isLoggedIn()) {
					// web带有openId，需要先登录
					HuijiaUtils.startLoginActivity(context);
				} else {
					Intent intent = new Intent(context, SynCookieWebActivity.class);
					intent.putExtra("url", routeUrl);
					HuijiaUtils.startActivity(context, intent);
				}
			} else {
				// 路由
				try {
					Intent intent = parseRouteIntent(context, routeUrl);
					HuijiaUtils.startActivity(context, intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 按菜单配置的方法名打开页面：方法名本身即路由或链接
	 */
	public static void openByMethod(String method, Context context) {
		openLink(context, method);
	}

	/**
	 * 打开带标题的默认页以及路由默认页
	 * 
	 * @param context
	 * @param type
	 * @param title
	 * @param routeUrl
	 */
	public static void openTitledPage(Context context, String type, String title, String routeUrl) {
		if (!TextUtils.isEmpty(routeUrl)) {
			routeUrl = routeUrl.trim();
			// type "html" forces the web page even for a value without an http prefix.
			if ("html".equals(type) || routeUrl.startsWith("http")) {
				// web
				Intent intent = new Intent(context, SynCookieWebActivity.class);
				intent.putExtra("url", routeUrl);
				HuijiaUtils.startActivity(context, intent);
			} else {
				// 路由
				try {
					Intent intent = parseRouteIntent(context, routeUrl);
					if (!TextUtils.isEmpty(title)) {
						intent.putExtra("title", title);
					}
					HuijiaUtils.startActivity(context, intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 将路由转换为Intent，包括路由参数,路由以路由跳转类名为开头，参数放在跳转类名后面，以? 分割 参数之间以：&分割，参数中的键和值以=分割<br>
	 * 路由示例:<br>
	 * com.ralsarex.app.LoginActivity <br>
	 * com.ralsarex.app.orderList?status=all&name=hui
	 * 
	 * @param routeUrl
	 * @return
	 * @throws ClassNotFoundException
	 */
	public static Intent parseRouteIntent(Context context, String routeUrl) throws ClassNotFoundException {
		Intent routeInent = new Intent();
		if (!TextUtils.isEmpty(routeUrl)) {
			routeUrl = routeUrl.trim();
			// Only the first "?" segment names the class, and parameters are read only when there
			// are exactly two segments, so "A?x=1?y=2" starts A with no extras. Each pair splits
			// on its first "=", making "k=a=b" the extra k = "a=b", and pairs without "=" are
			// skipped. An empty route returns an Intent with no component.
			String[] routes = routeUrl.split("[?]");

			if (routes.length > 0) {
				// Class.forName throws ClassNotFoundException for unknown names; both openers
				// catch it.
				Class<?> routeActivity = Class.forName(routes[0]);
				routeInent.setClass(context, routeActivity);
			}

			if (routes.length == 2) {
				String[] paramsFull = routes[1].split("&");
				if (!CollectionUtils.isArrayEmpty(paramsFull)) {
					for (String paramItem : paramsFull) {
						String[] nameValues = paramItem.split("=", 2);
						if (nameValues.length == 2) {
							routeInent.putExtra(nameValues[0], nameValues[1]);
						}
					}
				}
			}
		}
		return routeInent;
	}
}
