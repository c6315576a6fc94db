/*
 * Returns the value that SharedPrefs holds under debug_host, with no default supplied here.
 */
package com.ralsarex.framework.util;

import com.ralsarex.framework.storage.SharedPrefs;

/**
 * 调试时设置的服务器地址（host:port），未设置时为空串
 */
public class HostUtils {

    public static String getHost() {
        return SharedPrefs.getString("debug_host");
    }
}
