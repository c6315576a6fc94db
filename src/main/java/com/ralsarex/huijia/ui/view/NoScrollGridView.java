/*
 * GridView that measures itself to the full height of its rows instead of scrolling, and posts a
 * relayout of its last visible cell when that cell reaches past the bottom.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits without touching the mode bits;
        // with AT_MOST the grid then measures as tall as its content.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
        // Counts children currently attached; with none, the height from super.onMeasure stands.
        int childCount = getChildCount();
        if (childCount > 0) {
            //是列数，而不是行数
            int columnCount = getNumColumns();
            //每行取第一个cell的高度（默认认为同一行的cell都是等高的）
            int totalHeight = getPaddingTop() + getPaddingBottom();
            // Adds the height of each row's first child, with spacing only between rows; e.g. 7
            // children in 3 columns visit 0, 3 and 6 and add two spacings.
            for (int i = 0; i < childCount; i = i + columnCount) {
                int columnHeight = getChildAt(i).getMeasuredHeight();
                totalHeight = totalHeight + columnHeight;
                if (i + columnCount < childCount) {
                    //加上行间距
                    totalHeight = totalHeight + getVerticalSpacing();
                }
            }
            setMeasuredDimension(getMeasuredWidth(), totalHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (getChildCount() > 0) {
            final int lastPosition = getLastVisiblePosition();
            final View lastChild = getChildAt(lastPosition);
            if (lastChild.getBottom() > getHeight()) {
                // 最后一个子View超出高度时，重新布局
                Handler h = getHandler();
                if (h == null) {
                    h = new Handler();
                }
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        lastChild.forceLayout();
                        lastChild.requestLayout();
                    }
                });
            }
        }
    }
}
