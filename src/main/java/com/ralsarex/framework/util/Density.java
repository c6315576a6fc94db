/*
 * Adds two shorter names to DensityUtils: one for the screen width in pixels and one that converts
 * dp to px through dip2px.
 */
package com.ralsarex.framework.util;

import android.content.Context;

/**
 * 尺寸换算，同 {@link DensityUtils}
 */
public class Density extends DensityUtils {

    public static int getSceenWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * dp值对应的px
     */
    public static int of(Context context, float dp) {
        return dip2px(context, dp);
    }
}
