/*
 * Keeps cookies per host as a name-to-value map, both in memory and in shared prefs as one
 * "name=value;" string keyed by the host, and mirrors them into the WebView cookie manager. OkHttp
 * hands each response's cookies to saveFromResponse; outgoing requests get them from
 * getCookieForUri, read by ApiClient's interceptor, rather than through loadForRequest. A separate
 * prefs entry lists every host that was ever stored, so clearAll can blank them even after a
 * restart.
 */
package com.ralsarex.huijia.api;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.Logger;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * App Cookie Store，单例，不要调用构造函数，使用 getInstance()
 */

public class AppCookieStore implements CookieJar {

    // 连接ID的cookie key
    public static String connectIdKey = "connectid";
    /**
     * Attribute names dropped when cookie text is split, so only real name=value pairs are stored;
     * putPairs compares them lowercased and trimmed.
     */
    private static String[] ignoredAttrs = {"domain", "path", "expires", "max-age", "discard"};
    // 存过 cookie 的 host 列表（"a.com;b.com;"）在 prefs 中的 key，退出登录时据此清空各 host 的 cookie
    private static String hostsKey = "cookie_hosts";
    private static AppCookieStore INSTANCE = new AppCookieStore();
    // 存放的 cookie 格式如下{baidu.com=>{a=>1, b=>2}, sina.com=>{a=>1, b=>2}
    private HashMap<String, HashMap<String, String>> hostCookies = new HashMap<>(3);

    private AppCookieStore() {

    }

    public static AppCookieStore getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null) {
            String host = url.host();
            // On the first save for a host in this process the map is seeded from prefs, so
            // cookies from earlier runs are merged rather than replaced.
            HashMap<String, String> cookieMap = hostCookies.get(host);
            if (cookieMap == null) {
                cookieMap = new HashMap<>(5);
                String stored = SharedPrefs.getString(host);
                if (stored != null) {
                    putPairs(stored, cookieMap);
                }
            }
            for (Cookie cookie : cookies) {
                // Cookie.toString gives text such as "sid=abc; path=/; httponly": putPairs keeps
                // sid=abc, drops path as an ignored attribute and skips httponly because it has no
                // "=". A name seen again overwrites the earlier value.
                putPairs(cookie.toString(), cookieMap);
            }
            hostCookies.put(host, cookieMap);
            String cookieStr = joinCookies(cookieMap);
            Logger.d("host=" + host);
            SharedPrefs.saveString(host, cookieStr);
            saveHost(host);

            // 设置 webview 的 cookie
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Every stored pair, not just the new ones, is set again on the WebView cookie manager
            // for this host.
            for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                cookieManager.setCookie(host, entry.getKey() + "=" + entry.getValue());
            }
            // Lollipop and later persist WebView cookies with flush; older versions need
            // CookieSyncManager.sync.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Returns no cookies; they reach requests as a header that ApiClient's HeaderInterceptor
        // adds.
        return Collections.emptyList();
    }

    /**
     * Puts the name=value items of a cookie text such as "a=1;b=2;" into the map.
     */
    private void putPairs(String text, HashMap<String, String> cookieMap) {
        String[] keyValues = text.split(";");
        for (String item : keyValues) {
            if (item.contains("=")) {
                // The limit of 2 keeps any "=" inside the value: "t=a=b" stores t with value
                // "a=b".
                String[] keyValue = item.split("=", 2);
                if (isIgnoredAttr(keyValue[0])) {
                    // 忽略 否则把所有key-value都放进 map
                    continue;
                } else {
                    cookieMap.put(keyValue[0], keyValue[1]);
                }

            }
        }
    }

    private boolean isIgnoredAttr(String attr) {
        boolean result = false;
        for (int i = 0; i < ignoredAttrs.length; i++) {
            if (ignoredAttrs[i].equals(attr.toLowerCase().trim())) {
                result = true;
                break;
            }
        }
        return result;
    }

    // 访问单独的 cookie
    public String getCookieForUri(URI uri) {
        return getCookieForHost(uri.getHost());
    }

    public String getCookieForHost(String host) {
        return SharedPrefs.getString(host);
    }

    /**
     * 拼接成 cookie 串
     */
    public String joinCookies(HashMap<String, String> cookieMap) {
        // A map {a=1, b=2} gives "a=1;b=2;", in HashMap iteration order; a null or empty map gives
        // "".
        String cookieStr = "";
        if (cookieMap != null) {
            for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                cookieStr += entry.getKey() + "=" + entry.getValue() + ";";
            }
        }
        return cookieStr;
    }

    // 手动添加单个 cookie
    public void putCookie(String host, String key, String value) {
        // Unlike saveFromResponse, this neither seeds from prefs nor updates the WebView: if the
        // host has no map in memory yet, the stored string is overwritten with this single pair.
        HashMap<String, String> cookieMap = hostCookies.get(host);
        if (cookieMap == null) {
            cookieMap = new HashMap<>(2);
        }
        cookieMap.put(key, value);
        hostCookies.put(host, cookieMap);
        String cookieStr = joinCookies(cookieMap);
        Logger.d("put host=" + host);
        SharedPrefs.saveString(host, cookieStr);
        saveHost(host);
    }

    // 记下存过 cookie 的 host
    private synchronized void saveHost(String host) {
        String hosts = SharedPrefs.getString(hostsKey);
        // Prepending ";" lets the first entry match too: with "a.com;b.com;" stored,
        // ";a.com;b.com;" contains ";b.com;", so b.com is not added twice.
        if (!(";" + hosts).contains(";" + host + ";")) {
            SharedPrefs.saveString(hostsKey, hosts + host + ";");
        }
    }

    public void clearAll() {
        // Every host that got cookies, in this run or an earlier one, is blanked, and the prefs are
        // written synchronously.
        for (String key : SharedPrefs.getString(hostsKey).split(";")) {
            if (!key.isEmpty()) {
                SharedPrefs.saveStringSync(key, "");
            }
        }
        // The host list in prefs and the WebView cookies are left as they are; only each host's
        // stored string and the in-memory maps are emptied.
        hostCookies.clear();
    }

}
