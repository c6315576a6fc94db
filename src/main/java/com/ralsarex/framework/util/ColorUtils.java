/*
 * Provides color arithmetic on packed ARGB ints plus a one-shot layout callback. withAlpha swaps
 * in a new alpha byte, while blendColors converts both colors with rgbToCmyk, interpolates the
 * four components linearly and converts back through cmykToRgb, forcing full opacity.
 * runAfterLayout registers a global layout listener that removes itself before running the task,
 * so the task runs once.
 */
package com.ralsarex.framework.util;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Color manipulation and view layout helpers.
 */
public final class ColorUtils {

    private ColorUtils() {}

    /**
     * If min exceeds max the result is always max, because Math.min is applied last.
     */
    public static float clamp(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }

    /**
     * Modify color alpha. E.g. 0xFFFFFFFF becomes 0x7FFFFFFF with 0.5.
     */
    public static int withAlpha(float alpha, int baseColor) {
        // Alpha is scaled to 0..255 and truncated, so 0.5 gives 127 (0x7F); inputs below 0 or
        // above 1 pin to 0 or 255.
        int a = Math.min(0xFF, Math.max(0x00, (int) (0xFF * alpha)));
        int rgb = 0x00FFFFFF & baseColor;
        // The top byte of rgb is cleared, so the addition acts as a bitwise OR; an alpha of 128 or
        // more yields a negative int, which is the normal ARGB encoding.
        return (a << 24) + rgb;
    }

    public static void runAfterLayout(final View view, final Runnable runnable) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Below API 16 only removeGlobalOnLayoutListener exists; the renamed method is
                // used from Jelly Bean on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing before running makes the callback one-shot; the observer is
                    // re-fetched from the view because the captured one can stop being alive after
                    // registration.
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                runnable.run();
            }
        });
    }

    /**
     * Blend two colors using CMYK interpolation.
     */
    public static int blendColors(int startColor, int endColor, float ratio) {
        // The alpha bytes of both inputs are dropped here.
        float[] cmykStart = rgbToCmyk(startColor);
        float[] cmykEnd = rgbToCmyk(endColor);

        float[] cmyk = new float[4];
        for (int i = 0; i < cmyk.length; i++) {
            // Ratio 0 yields the start color and 1 the end color; for example a black of 0 and 1
            // at ratio 0.25 gives 0.25.
            cmyk[i] = Math.min(1.0f, cmykStart[i] * (1.0f - ratio) + cmykEnd[i] * ratio);
        }
        // cmykToRgb sets no alpha, so the result is forced fully opaque.
        return 0xFF000000 + (0x00FFFFFF & cmykToRgb(cmyk));
    }

    /** Convert RGB to CMYK color space. */
    public static float[] rgbToCmyk(int rgbColor) {
        // For 0xFF336699 this gives red 51, green 102 and blue 153; any alpha bits are masked
        // away.
        int red = (0xFF0000 & rgbColor) >> 16;
        int green = (0x00FF00 & rgbColor) >> 8;
        int blue = (0x0000FF & rgbColor);

        float cyan = 1.0f - (((float) red) / 255);
        float magenta = 1.0f - (((float) green) / 255);
        float yellow = 1.0f - (((float) blue) / 255);

        // Black equals 1 minus the largest channel divided by 255, so white gives 0.
        float black = Math.min(cyan, Math.min(magenta, yellow));
        // Pure black makes black 1, which would divide by zero, so cyan, magenta and yellow are
        // all set to 1 instead.
        if (black != 1) {
            cyan = (cyan - black) / (1 - black);
            magenta = (magenta - black) / (1 - black);
            yellow = (yellow - black) / (1 - black);
        } else {
            cyan = yellow = magenta = 1.0f;
        }
        return new float[]{cyan, magenta, yellow, black};
    }

    /** Convert CMYK back to RGB. */
    public static int cmykToRgb(float[] cmyk) {
        float black = cmyk[3];
        // Each channel's total ink is recombined as c*(1-k)+k, which equals 1-(1-c)(1-k).
        float cyan = cmyk[0] * (1 - black) + black;
        float magenta = cmyk[1] * (1 - black) + black;
        float yellow = cmyk[2] * (1 - black) + black;

        cyan = 1.0f - Math.min(1.0f, cyan);
        magenta = 1.0f - Math.min(1.0f, magenta);
        yellow = 1.0f - Math.min(1.0f, yellow);

        // Truncation, not rounding, so 0.999 becomes 254; the 0xFF mask keeps only the low byte.
        int red = ((int) (cyan * 255)) & 0xFF;
        int green = ((int) (magenta * 255)) & 0xFF;
        int blue = ((int) (yellow * 255)) & 0xFF;

        return (red << 16) + (green << 8) + blue;
    }
}
