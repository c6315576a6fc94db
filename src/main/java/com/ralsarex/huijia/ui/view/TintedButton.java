/*
 * An AppCompatButton whose shorter constructors pass on a null attribute set and a zero default
 * style to the three-argument one. It offers a pressed-state drawable built as a
 * TintedBitmapDrawable from shape_primary_color.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.widget.TintedBitmapDrawable;

public class TintedButton extends AppCompatButton {
    public TintedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TintedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedButton(Context context) {
        this(context, null);
    }

    public Drawable getPressedDrawable() {
        Drawable drawable = getResources().getDrawable(R.drawable.shape_primary_color);
        if (drawable != null) {
            drawable.setColorFilter(getResources().getColor(R.color.tinted_press), PorterDuff.Mode.ADD);
        }
        // Each call returns a new TintedBitmapDrawable instance.
        return new TintedBitmapDrawable(getResources(), R.drawable.shape_primary_color);
    }
}
