/*
 * An image view that measures with a single spec for both width and height. The squareMode
 * attribute of the SquareImageView styleable picks which spec is used.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralsarex.huijia.R;

/**
 * 宽高相等的imageview；mode为1时以高为准，否则以宽为准。
 */
public class SquareImageView extends AppCompatImageView {

    private int mode;

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
            // Shares the styleable with SquareFrameLayout. The mode defaults to 0.
            mode = a.getInt(R.styleable.SquareImageView_squareMode, 0);
            a.recycle();
        }
    }


    /**
     * Instances created in code keep mode 0 and follow the width.
     */
    public SquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (mode) {
            case 0:
                // An exact width spec of 200 px measures both sides at 200 px. Under a non-exact
                // spec, the image view's own sizing rules decide the result.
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
