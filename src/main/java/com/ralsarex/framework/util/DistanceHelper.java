/*
 * Offers the network check and the meter-to-kilometre text from NumberUtils under
 * distance-specific names.
 */
package com.ralsarex.framework.util;

import android.content.Context;

/**
 * 距离显示
 */
public class DistanceHelper {

    /**
     * 网络可用时才能取到距离
     */
    public static boolean isAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * 米转千米带单位，如1500 -> "1.50km"
     */
    public static String formatDistance(int meters) {
        return NumberUtils.formatMetersAsKmWithUnit(meters);
    }
}
