/*
 * Adds a network check and a mobile-number check to the NumberUtils helpers by forwarding to
 * NetworkUtils and ValidateUtils.
 */
package com.ralsarex.framework.util;

import android.content.Context;

/**
 * 常用工具：金额显示、网络状态、手机号校验
 */
public class AppUtils extends NumberUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isMobileNum(String phone) {
        return ValidateUtils.isMobileNum(phone);
    }
}
