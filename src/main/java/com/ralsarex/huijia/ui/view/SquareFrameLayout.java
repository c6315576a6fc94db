/*
 * A FrameLayout kept square by passing one dimension's measure spec to both axes, with the
 * dimension chosen by the squareMode attribute.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralsarex.huijia.R;

/**
 * 宽高相等的FrameLayout
 */
public class SquareFrameLayout extends FrameLayout {

    private int mode;

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
            // Reads the SquareImageView mode attribute. Without attrs, the mode stays 0.
            mode = a.getInt(R.styleable.SquareImageView_squareMode, 0);
            a.recycle();
        }
    }


    public SquareFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode 1 copies the height spec to both axes. Mode 0 and every other value copy the width
        // spec, so an exact 300 px width yields a 300 by 300 layout.
        switch (mode) {
            case 0:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            case 1:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
        }
    }

}
