/*
 * Static helpers shared across screens: finishing a login, launching activities and web pages,
 * building tab and menu views, resolving locations, distances and configurable URLs, and starting
 * share and update flows. State is shared through the HuijiaApplication singleton and the
 * CacheManager keys "user", "location" and "smxc_city". Menu views route clicks either to
 * RouteUtils intents or to SynCookieWebActivity with a "url" extra, the same path startWebActivity
 * uses.
 */
package com.ralsarex.huijia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DateUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.OkHttpUpdateClient;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.resources.ShareHelper;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.ui.activity.LoginActivity;
import com.ralsarex.update_app.manager.UpdateAppBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuijiaUtils {

    /**
     * Order matters: WebView cookies are wiped first, and the cached "user" is read before it is
     * overwritten. The cache is cleared before the new user is stored, so that entry survives. A
     * first login (no cached user) or the same user id keeps the cache, while a different id
     * empties it. Listeners learn of the login through the LoginEvent posted last.
     */
    public static void onLoginSuccess(User user) {
        com.umeng.analytics.MobclickAgent.onEvent(HuijiaApplication.getInstance(), "page_login_success");

        CookieSyncManager.createInstance(HuijiaApplication.getInstance());
        CookieManager.getInstance().removeAllCookie();
        //设置User数据
        HuijiaApplication.getInstance().setUser(user);
        //判断是否同个用户登录
        User oldUser = (User) CacheManager.getInstance().get("user");
        if (oldUser == null || oldUser.getUserId().equals(user.getUserId())) {
            //同个用户，不清空缓存
        } else {
            //不同用户，清空缓存数据
            CacheManager.getInstance().clear();
        }
        CacheManager.getInstance().put("user", user);
        SharedPrefs.saveBoolean("auto_login", true);

        EventBus.getDefault().post(new LoginEvent());
    }

    public static void startActivity(Context context, Class<? extends AppCompatActivity> clazz) {
        startActivity(context, clazz, null);
    }

    /**
     * activityName must be a fully qualified class name; if no such class exists, the stack trace
     * is printed and nothing starts.
     */
    public static void startActivityByName(Context context, String activityName) {
        try {
            Intent intent = new Intent(context, Class.forName(activityName));
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * With null args the activity starts without extras.
     */
    public static void startActivity(Context context, Class<? extends AppCompatActivity> clazz, Bundle args) {
        Intent intent = new Intent(context, clazz);
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    //创建自定义的Tab View
    public static View createTabView(Context context, String text) {
        // The layout's root must be a TextView or the cast fails. Inflating without a parent means
        // the root's layout_ attributes are not applied.
        TextView tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tab_text, null);
        tabView.setText(text);
        return tabView;
    }

    public static View createColoredTabView(Context context, String text, int color) {
        TextView tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tab_text, null);
        tabView.setText(text);
        tabView.setTextColor(color);
        return tabView;
    }

    public static Location getCurrentLocation() {
        // Falls back to the default city when nothing is cached under "location"; the fallback is
        // not written back to the cache.
        Location location = (Location) CacheManager.getInstance().get("location");
        if (location == null) {
            location = getDefaultLocation();
        }
        return location;
    }

    public static Location getDefaultLocation() {
        // setCityCode receives the same value that was passed to the constructor.
        Location location = new Location("南京", "320100", 32.034848, 118.722308);
        location.setCityCode("320100");
        return location;
    }

    /**
     * Measures from HuijiaApplication.getLocation(), not from getCurrentLocation's cached value,
     * and returns AMap's straight-line distance in metres.
     */
    public static float distanceFromCurrent(double lat, double lon) {
        LatLng endPoint = new LatLng(lat, lon);
        Location loc = HuijiaApplication.getInstance().getLocation();
        LatLng startPoint = new LatLng(loc.getLatitude(), loc.getLongitude());

        return AMapUtils.calculateLineDistance(endPoint, startPoint);
    }

    public static void toggleSoftInput(Context context, View view, boolean on) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (on) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else {
            // Hiding uses the view's window token, so the view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void startLoginActivity(Context cxt) {
        Intent intent = new Intent(cxt, LoginActivity.class);
        // If LoginActivity is already in the task, the activities above it are cleared instead of
        // another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        cxt.startActivity(intent);
    }

    public static void startWebActivity(Context context, String url) {
        Intent intent = new Intent(context, SynCookieWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Only null or zero-length input fails, so whitespace-only text passes. On failure the hint is
     * shown as a toast.
     */
    public static boolean checkNotEmpty(CharSequence input, String hint) {
        if (!TextUtils.isEmpty(input)) {
            return true;
        } else {
            AndroidUtils.showToast(hint);
            return false;
        }
    }

    /**
     * Returns false for a null location, an empty city code, or a missing or empty "smxc_city"
     * cache. Otherwise it compares the city code with each city id.
     */
    public static boolean isInSupportedCity(Location loc) {
        if (loc != null && !TextUtils.isEmpty(loc.getCityCode())) {
            ArrayList<CityBean> citiesCache = (ArrayList<CityBean>) CacheManager.getInstance().get("smxc_city");
            if (!CollectionUtils.isListEmpty(citiesCache)) {
                for (CityBean cityBean : citiesCache) {
                    if (loc.getCityCode().equals(cityBean.getCityId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only text that is non-empty and, after trimming, starts with "{" and not with "http" is
     * parsed. Anything else, or JSON lacking cmd, host, default or the value array, comes back
     * unchanged.
     */
    public static String resolveDynamicUrl(String origin) {
        if (!TextUtils.isEmpty(origin) && !origin.trim().startsWith("http") && origin.trim().startsWith("{")) {
            try {
                JSONObject obj = new JSONObject(origin);
                String cmd = obj.getString("cmd");
                String host = obj.getString("host");
                String value = obj.getString("default");

                JSONArray valueArr = obj.getJSONArray("value");

                Logger.log(cmd + "====" + host + "====" + valueArr);

                // "week" and "month" pick the entry at the index DateUtils returns for the app
                // time, keeping default when that index is past the end of the array; any other
                // cmd keeps default. For example, with cmd "week", host "h/", default "a" and
                // value ["x","y"], index 1 gives "h/y" and index 5 gives "h/a".
                switch (cmd) {
                    case "week":
                        int index = DateUtils.getWeekIndex(HuijiaApplication.getInstance().getTime());
                        if (index < valueArr.length()) {
                            value = valueArr.getString(index);
                        }
                        break;
                    case "month":
                        int monIndex = DateUtils.getMonth(HuijiaApplication.getInstance().getTime());
                        if (monIndex < valueArr.length()) {
                            value = valueArr.getString(monIndex);
                        }
                        break;
                }

                return host + value;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return origin;
    }

    /**
     * The layout must provide menu_icon, menu_txt and menu_sub_txt whenever the matching field is
     * set. menu_mark is optional and shown only when a mark exists.
     */
    public static View createMenuView(final Context ctx, final MenuCell menu, @LayoutRes int layoutId) {
        View view = LayoutInflater.from(ctx).inflate(layoutId, null);
        if (!TextUtils.isEmpty(menu.getMenuPic())) {
            ImageView iconIv = (ImageView) view.findViewById(R.id.menu_icon);
            ImageLoaderHelper.getInstance().displayImage(menu.getMenuPic(), iconIv);
        } else {
            // Without an icon, the whole item gets a transparent background.
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        if (!TextUtils.isEmpty(menu.getMenuTitle())) {
            TextView menuTv = (TextView) view.findViewById(R.id.menu_txt);
            menuTv.setText(menu.getMenuTitle());
        }
        if (!TextUtils.isEmpty(menu.getMenuSubtitle())) {
            TextView subTv = (TextView) view.findViewById(R.id.menu_sub_txt);
            // The subtitle is rendered as HTML markup.
            subTv.setText(Html.fromHtml(menu.getMenuSubtitle()));
        }
        if (!TextUtils.isEmpty(menu.getMark())) {
            TextView markTv = (TextView) view.findViewById(R.id.menu_mark);
            if (markTv != null) {
                markTv.setVisibility(View.VISIBLE);
                markTv.setText(menu.getMark());
            }
        }

        // A null goto type is not "none", so it still gets a click listener.
        if (!"none".equals(menu.getGotoType())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Every click logs the menu title to analytics before routing. A goto type
                    // other than native or html, or an empty target, does nothing more.
                    HashMap<String, String> data = new HashMap<>(1);
                    data.put("menu_name", menu.getMenuTitle());
                    com.umeng.analytics.MobclickAgent.onEvent(ctx, "MENU", data);

                    if ("native".equals(menu.getGotoType()) && !TextUtils.isEmpty(menu.getGotoClass())) {
                        try {
                            // RouteUtils builds the intent from the gotoClass string; a class that
                            // cannot be found shows a toast instead.
                            Intent intent = RouteUtils.parseRouteIntent(ctx, menu.getGotoClass());
                            intent.putExtra("title", menu.getMenuTitle());
                            startActivity(ctx, intent);
                        } catch (ClassNotFoundException e) {
                            AndroidUtils.showToast("配置出错");
                        }
                    } else if ("html".equals(menu.getGotoType()) && !TextUtils.isEmpty(menu.getGotoUrl())) {
                        Intent intent = new Intent(ctx, SynCookieWebActivity.class);
                        intent.putExtra("url", menu.getGotoUrl());
                        startActivity(ctx, intent);
                    }
                }
            });
        }

        return view;
    }

    /**
     * Everything after the first "?" is treated as the query, or the whole URL if there is none,
     * since indexOf then returns −1. Values come back raw, without URL-decoding; the first match
     * wins, and a missing name yields "". For example, "a?x=1&y=2" with "y" gives "2", and
     * matching on "y=" keeps "yy=3" from matching "y".
     */
    public static String getQueryParam(String url, String paramName) {
        String value = "";
        String query = url.substring(url.indexOf("?") + 1);
        for (String param : query.split("&")) {
            if (param.startsWith(paramName + "=")) {
                value = param.substring(paramName.length() + 1);
                break;
            }
        }
        return value;
    }

    public static void showShareDialog(Activity activity) {
        // Shares a fixed title, description and download link.
        ShareHelper.with(activity).share("示例洗车", "环保低碳，从改变洗车习惯开始！示例洗车上门服务为您省时、省力、省钱！",
                "http://download.example/app", "");
    }

    public static void checkAppUpdate(Activity activity, boolean forceCheck) {
        // Uses a fixed version endpoint and OkHttpUpdateClient for the request; forceCheck is
        // passed straight to update.
        new UpdateAppBuilder().setActivity(activity)
                .setUpdateUrl("https://m.example/api/v3/fuser/rest/a/getAndroidNewVersion").setHttpManager(new OkHttpUpdateClient())
                .build().update(forceCheck);
    }
}
