/*
 * Checks URLs against a fixed list of scheme-plus-host origins and writes WebView cookies for
 * them. findAllowedHost decodes the URL and searches it as text for an origin followed by a
 * boundary character. isAllowedUrl instead parses the URL and compares its scheme and host
 * exactly. The two cookie loaders copy the app cookie store's cookie for the URL into the WebView
 * through CookieHelper. When the URL has no cookie and passes isAllowedUrl, they fall back to the
 * cookie of a fixed API address. Neither loader calls WebView.loadUrl.
 */
package com.ralsarex.huijia.ui.widget.web;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ralsarex.framework.widget.webview.CookieCallback;
import com.ralsarex.framework.widget.webview.CookieHelper;
import com.ralsarex.huijia.api.AppCookieStore;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class WebViewHelper {

    /**
     * Each entry is a full origin with its scheme. findAllowedHost returns the first entry that
     * matches, so list order decides the result.
     */
    private static ArrayList<String> allowedHosts = new ArrayList<>(10);

    static {
        allowedHosts.add("http://m.roadclub-cn.example");
        allowedHosts.add("https://m.roadclub-cn.example");
        allowedHosts.add("http://m.roadclub.example");
        allowedHosts.add("https://m.roadclub.example");
        allowedHosts.add("http://m.autoservice.example");
        allowedHosts.add("https://m.autoservice.example");
    }

    public static String findAllowedHost(final String url) {
        if (!TextUtils.isEmpty(url)) {
            String finalUrl = url;
            try {
                // Decoding first lets percent-encoded URLs match; if decoding fails, the raw url
                // is searched.
                finalUrl = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            for (String domain : allowedHosts) {
                if (containsHost(finalUrl.trim(), domain)) {
                    return domain;
                }
            }
        }
        return null;
    }

    private static boolean containsHost(String text, String domain) {
        int index = text.indexOf(domain);
        while (index >= 0) {
            int end = index + domain.length();
            if (end == text.length()) {
                return true;
            }
            char next = text.charAt(end);
            if (!Character.isLetterOrDigit(next) && ".-_@:".indexOf(next) < 0) {
                return true;
            }
            index = text.indexOf(domain, index + 1);
        }
        return false;
    }

    private static boolean matchesOrigin(String url, String domain) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return scheme != null && host != null && domain.equalsIgnoreCase(scheme + "://" + host);
    }

    public static boolean isAllowedUrl(final String url) {
        if (!TextUtils.isEmpty(url)) {
            for (String domain : allowedHosts) {
                if (matchesOrigin(url.trim(), domain)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 追加自定义 User-Agent
     *
     * @param webView   WebView 实例
     * @param customUserAgent 自定义UA内容
     */
    public static void appendUserAgent(WebView webView, String customUserAgent) {
        // The given text is appended after one space to the current agent string, so each call
        // adds it again.
        webView.getSettings().setUserAgentString(
                webView.getSettings().getUserAgentString() + " " + customUserAgent);
    }

    /**
     * 为 url 写入 cookie，取不到时使用默认接口地址的 cookie
     */
    public static void loadUrl(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            CookieHelper cookieHelper = new CookieHelper(webView);
            cookieHelper.setAcceptCookie(true);
            try {
                // new URI throws URISyntaxException for a malformed url; then no cookie is written
                // and the trace is printed.
                String cookie = AppCookieStore.getInstance().getCookieForUri(new URI(url));
                // The fallback API cookie is used only when the url has no cookie of its own and
                // its origin is in the list; otherwise the url's own cookie, possibly empty, is
                // passed unchanged.
                cookieHelper
                        .setCookie(url,
                                TextUtils.isEmpty(cookie) && isAllowedUrl(url) ? AppCookieStore
                                        .getInstance()
                                        .getCookieForUri(new URI("https://m.autoservice.example/api/v3/app/rest/"))
                                        : cookie);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Picks the cookie exactly as loadUrl does, but writes it through setCookieWithCallback and
     * passes callback along.
     */
    public static void loadUrlWithCallback(WebView webView, String url, CookieCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            CookieHelper cookieHelper = new CookieHelper(webView);
            cookieHelper.setAcceptCookie(true);
            try {
                String cookie = AppCookieStore.getInstance().getCookieForUri(new URI(url));
                cookieHelper
                        .setCookieWithCallback(url,
                                TextUtils.isEmpty(cookie) && isAllowedUrl(url) ? AppCookieStore
                                        .getInstance()
                                        .getCookieForUri(new URI("https://m.autoservice.example/api/v3/app/rest/"))
                                        : cookie, callback);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }
}
