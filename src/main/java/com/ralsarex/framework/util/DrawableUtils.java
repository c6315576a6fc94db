/*
 * Builds state-list, shaped and bitmap drawables, resolving resources through the App singleton's
 * Resources. Each selector adds its specific state before the empty state set, because a
 * StateListDrawable uses the first entry whose states match and an empty set matches every state.
 * The loaders set bounds to the intrinsic size, so the drawable draws at its natural size where no
 * layout assigns bounds.
 */
package com.ralsarex.framework.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.ralsarex.framework.App;

/**
 * Utility for creating StateListDrawables and loading resources.
 */
public class DrawableUtils {

    public static StateListDrawable createSelectedSelector(Drawable normal, Drawable selected) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        // The empty set acts as the fallback; added first, it would shadow the selected entry.
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /**
     * Rounded rectangle with a stroke of the given width (px); topRadius rounds the top corners
     * and bottomRadius the bottom ones, as in AndroidUtils.createRoundedDrawable.
     */
    public static Drawable createShapeDrawable(int strokeColor, int strokeWidth, int fillColor,
                                               int topRadius, int bottomRadius) {
        // The cast throws ClassCastException unless createRoundedDrawable returns a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) AndroidUtils.createRoundedDrawable(
                strokeColor, fillColor, topRadius, bottomRadius);
        // Replaces any stroke the helper applied, using strokeWidth in pixels and the same stroke
        // color.
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static StateListDrawable createPressedSelector(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public static StateListDrawable createPressedSelectorFromRes(int normalRes, int pressedRes) {
        StateListDrawable drawable = new StateListDrawable();
        // getDrawable throws Resources.NotFoundException for an id that does not exist.
        drawable.addState(new int[]{android.R.attr.state_pressed},
                App.getInstance().getResources().getDrawable(pressedRes));
        drawable.addState(new int[]{},
                App.getInstance().getResources().getDrawable(normalRes));
        return drawable;
    }

    /** Load a drawable and set proper bounds based on its intrinsic size */
    public static Drawable loadDrawableWithBounds(int resId) {
        Drawable d = App.getInstance().getResources().getDrawable(resId);
        // Drawables with no intrinsic size, such as plain colors, report -1, giving bounds of (0,
        // 0, -1, -1).
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }

    /** Convert a Bitmap to a Drawable with proper bounds */
    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        // Passing Resources sets the target density, so intrinsic size is scaled from the bitmap's
        // density; a 100 px bitmap at 160 dpi reports 200 on a 320 dpi display.
        Drawable drawable = new BitmapDrawable(App.getInstance().getResources(), bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static int getDrawableId(String name) {
        // Looks up the entry name without extension in the app's own package, returning 0 when no
        // such drawable exists.
        return App.getInstance().getResources().getIdentifier(
                name, "drawable", App.getInstance().getPackageName());
    }
}
