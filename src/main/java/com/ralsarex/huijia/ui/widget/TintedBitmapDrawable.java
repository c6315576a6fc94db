/*
 * Draws a bitmap tinted by multiplying its colors with tintColor through a LightingColorFilter, at
 * tintColor's alpha. draw builds the filter only when the paint has none. setTint clears the
 * filter so the next draw rebuilds it with the new color.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

public final class TintedBitmapDrawable extends BitmapDrawable {

    private int tintColor;
    private int tintAlpha;

    public TintedBitmapDrawable(Resources res, Bitmap bitmap, int tintColor) {
        super(res, bitmap);
        this.tintColor = tintColor;
        tintAlpha = Color.alpha(tintColor);
    }

    public TintedBitmapDrawable(Resources res, int resId, int tintColor) {
        super(res, BitmapFactory.decodeResource(res, resId));
        this.tintColor = tintColor;
        tintAlpha = Color.alpha(tintColor);
    }

    public TintedBitmapDrawable(Resources res, int resId) {
        // The white multiplier leaves the RGB channels unchanged, so of the default tint only its
        // alpha byte 0x9F takes effect.
        this(res, resId, 0x9FFFFFFF);
    }

    @Override
    public void setTint(int tintColor) {
        this.tintColor = tintColor;
        tintAlpha = Color.alpha(tintColor);
        getPaint().setColorFilter(null);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = getPaint();
        // A null filter signals that the tint still has to be applied; once a filter is set, later
        // draws reuse it and the alpha set alongside it.
        boolean needsTint = (paint.getColorFilter() == null);
        if (needsTint) {
            // The add color is 0, so the filter only scales channels and adds nothing.
            paint.setColorFilter(new LightingColorFilter(tintColor, 0x00000000));
            paint.setAlpha(tintAlpha);
        }

        super.draw(canvas);
    }
}
