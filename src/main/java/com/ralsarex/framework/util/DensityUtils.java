/*
 * Converts dp and sp sizes to pixels and reads the screen size, all from the display metrics of
 * the given context's resources; the extra dp methods all forward to dip2px.
 */
package com.ralsarex.framework.util;

import android.content.Context;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DensityUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative results,
        // e.g. 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 and not 4; negative results are
        // truncated toward zero instead.
        return (int) (dp * scale + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    /**
     * sp转px，四舍五入
     */
    public static int sp2px(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so the same sp gives more pixels
        // when the system text size is larger.
        return (int) (sp * fontScale + 0.5f);
    }

    /**
     * 把左、上、右、下四个dp内边距换算成px
     */
    public static int[] paddingDp2px(Context context, int left, int top, int right, int bottom) {
        // The array keeps the parameter order: left, top, right, bottom.
        return new int[]{dip2px(context, left), dip2px(context, top),
                dip2px(context, right), dip2px(context, bottom)};
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
