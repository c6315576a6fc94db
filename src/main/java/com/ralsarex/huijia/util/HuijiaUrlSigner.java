/*
 * Prepares URLs loaded in the app's web view. It adds the logged-in phone to the view's user agent
 * and, only for hosts matching aaChinaHost, appends from, phone, lbs and hash query parameters.
 * The hash is an MD5 of the same values concatenated in the order they were appended, plus a fixed
 * suffix.
 */
package com.ralsarex.huijia.util;

import android.net.Uri;

import com.ralsarex.framework.util.Md5Utils;
import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.Location;

import java.util.Locale;

public class HuijiaUrlSigner {
    /**
     * Public and mutable; isAaChinaUrl compares lowercased hosts against it, so it must stay
     * lowercase to match.
     */
    public static String aaChinaHost = "m.aachina";
    // 链接中带 openId 的网页需要先登录
    public static String openIdHost = "openId";

    /**
     * webView may be null, in which case only the URL is processed. URLs for other hosts are
     * returned unchanged.
     */
    public static String appendSignParams(HuijiaWebView webView, String url) {
        //拼接UserAgent
        if (HuijiaApplication.getInstance().isLoggedIn()) {
            if (webView != null) {
                webView.appendUserAgent("phone=" + HuijiaApplication.getInstance().getCurrentUser().getPhone());
            }
        }

        if (isAaChinaUrl(url)) {
            // Grows in parameter order. For example, logged out with a last location of 118.7,32.0
            // it becomes "nanjing118.7,32.0"; when logged in, the phone sits between the two
            // parts.
            String signStr = "nanjing";
            url = StringUtils.appendQueryParam(url, "from=" + signStr);
            if (HuijiaApplication.getInstance().isLoggedIn()) {
                String phone = HuijiaApplication.getInstance().getCurrentUser().getPhone();
                signStr += phone;
                url = StringUtils.appendQueryParam(url, "phone=" + phone);
            }
            Location loc = HuijiaApplication.getInstance().getLastLocation();
            if (loc != null) {
                String lbs = loc.getLongitude() + "," + loc.getLatitude();
                signStr += lbs;
                url = StringUtils.appendQueryParam(url, "lbs=" + lbs);
            }
            // Appended last so that it covers every parameter added above.
            String hash = Md5Utils.md5OfString(signStr + "HASH_SALT_PLACEHOLDER");
            url = StringUtils.appendQueryParam(url, "hash=" + hash);
        }

        return url;
    }

    private static boolean isAaChinaUrl(String url) {
        // A URL without a host, such as a relative path, yields null and is not signed.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        // Matches the exact host or any host that begins with it plus a dot; for example,
        // "M.AACHINA.com" matches after lowercasing.
        return host.equals(aaChinaHost) || host.startsWith(aaChinaHost + ".");
    }
}
