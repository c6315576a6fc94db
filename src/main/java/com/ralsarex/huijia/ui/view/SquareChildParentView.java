/*
 * Lays its children out as square cells, each a quarter of the content width, and sets its own
 * height to one cell plus the top and bottom padding.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareChildParentView extends LinearLayout{

    public SquareChildParentView(Context context) {
        super(context);
    }

    public SquareChildParentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareChildParentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1080 px width with 20 px padding on each side leaves 1040 px of content, so
        // cells are 260 px and the height is 260 plus the vertical padding.
        int  widthSize = MeasureSpec.getSize(widthMeasureSpec)-getPaddingRight()-getPaddingLeft();
        int cellWidth = widthSize / 4;
        int heightSize = cellWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
        // Every child gets an exact cellWidth by cellWidth spec, whatever its own layout params
        // ask for.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
                    , MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY));
        }
    }
}
