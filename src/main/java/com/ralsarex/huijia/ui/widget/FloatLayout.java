/*
 * Places the visible children left to right in rows, and starts a new row when the next child
 * would cross the right padding edge. There is a fixed gap between children and between rows.
 * onMeasure and onLayout run the same wrapping walk over the children, so the measured size agrees
 * with the positions handed out later. GONE children are skipped in both walks. The four
 * layout-params overrides make every child carry MarginLayoutParams.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子视图从左到右排列，一行放不下时换行。
 */
public class FloatLayout extends ViewGroup {

    private int childHorizontalSpacing;
    private int childVerticalSpacing;

    public FloatLayout(Context context) {
        this(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is the same horizontally and vertically and comes from density. For example, 8 ×
        // 2.0 = 16 px on a density-2 screen.
        int spacing = (int) (8 * getResources().getDisplayMetrics().density);
        childHorizontalSpacing = spacing;
        childVerticalSpacing = spacing;
    }

    public int getChildHorizontalSpacing() {
        return childHorizontalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives no limit, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The x > 0 test places the first child of a row even when it is wider than maxWidth,
            // so no empty row is ever produced. Example with maxWidth 300, children 120 wide and a
            // 16 px gap: the first child leaves x at 136. The second ends at 256, which fits, and
            // leaves x at 272. For the third, 272 + 120 = 392 > 300, so it wraps.
            if (x > 0 && x + cw > maxWidth) {
                height += lineHeight + childVerticalSpacing;
                x = 0;
                lineHeight = 0;
            }
            x += cw + childHorizontalSpacing;
            // x carries the gap after each child, so the trailing gap is subtracted before it is
            // counted toward the row width.
            usedWidth = Math.max(usedWidth, x - childHorizontalSpacing);
            lineHeight = Math.max(lineHeight, ch);
        }
        // The loop adds a row's height only when it wraps, so the last row's height is added here,
        // together with the vertical padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right limit in the view's own coordinates. It equals paddingLeft plus the
        // maxWidth that onMeasure used, when the final width matches the measure spec.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // This is the same wrap rule as in onMeasure. Because x starts at the left padding
            // here, "first in row" is tested against the padding instead of 0.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + childVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + childHorizontalSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
