/*
 * Static, synchronized holder of the state every request shares: a lazily built four-thread pool
 * and a cookie map keyed by name. Incoming cookies go in through saveCookie, and cookieHeader
 * turns the map back into one header value.
 */
package com.ralsarex.framework.net.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络层的公共状态：执行请求的线程池和会话Cookie
 */
public class FGNetwork {

    private static ExecutorService executor;
    /**
     * setCookies replaces this reference with the caller's map without copying it, and getCookies
     * hands out the same map, so changes made outside show up here.
     */
    private static Map<String, Cookie> cookies = new HashMap<String, Cookie>();

    /**
     * 准备执行请求的线程池，可重复调用
     */
    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(4);
        }
    }

    public static synchronized ExecutorService getExecutor() {
        init();
        return executor;
    }

    /**
     * 由应用交给网络层的Cookie表；清空它即结束会话
     */
    public static synchronized void setCookies(Map<String, Cookie> cookieMap) {
        cookies = cookieMap;
    }

    public static synchronized Map<String, Cookie> getCookies() {
        return cookies;
    }

    /**
     * 组成请求头Cookie的值，没有Cookie时为null
     */
    public static synchronized String cookieHeader() {
        if (cookies.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Pairs are joined with "; ", so cookies a=1 and b=2 give "a=1; b=2" or "b=2; a=1",
        // depending on the map's iteration order.
        for (Cookie cookie : cookies.values()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        return sb.toString();
    }

    public static synchronized void saveCookie(Cookie cookie) {
        if (cookie != null) {
            // Keyed by name, so a later cookie with the same name replaces the earlier one.
            cookies.put(cookie.getName(), cookie);
        }
    }
}
