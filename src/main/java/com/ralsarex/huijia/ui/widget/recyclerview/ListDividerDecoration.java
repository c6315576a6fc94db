/*
 * Paints a solid-colour bar of fixed height below each visible row, starting insetLeft pixels in
 * from the list's left padding, and reserves that height under every row.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表项下方的纯色分隔线，左侧可缩进。
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final int insetLeft;
    private final int height;
    private final Paint paint = new Paint();

    public ListDividerDecoration(Context context, int insetLeft, int height, int color) {
        this.insetLeft = insetLeft;
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // e.g. a left padding of 16 and an insetLeft of 56 start the bar at x=72, while its right
        // end still reaches the right padding edge.
        int left = parent.getPaddingLeft() + insetLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Uses the child's bottom without its margins, unlike DividerItemDecoration.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }
}
