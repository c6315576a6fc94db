/*
 * Vertical LinearLayout that shows at most ten name/value rows, each inflated from
 * lc_item_attribute, and draws its own divider lines. setDataList replaces the data and
 * refreshViews rebuilds every child from it. onDraw then draws a full-width line at the top of the
 * first row and one at the bottom edge, plus a line inset by innerLinePadding above each later
 * row. setValueRight and setInnerLinePadding only store values, so they take effect on the next
 * rebuild or redraw.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;

import java.util.ArrayList;

public class FramedAttributeListView extends LinearLayout {

    private Rect dividerRect = new Rect();
    private Drawable dividerDrawable;
    private int innerLinePadding;
    /**
     * Each pair becomes one child row, in list order.
     */
    private ArrayList<Pair<CharSequence, CharSequence>> items = new ArrayList<Pair<CharSequence, CharSequence>>();
    public boolean valueRight;

    public FramedAttributeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this the dividers would never be drawn.
        setWillNotDraw(false);
        setOrientation(LinearLayout.VERTICAL);
        dividerDrawable = new ColorDrawable(getResources().getColor(R.color.lc_line));
        // Inner dividers start 16dp in from the left padding until setInnerLinePadding changes
        // this.
        innerLinePadding = DensityUtils.dip2px(getContext(), 16);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#ffffff"));
        }
        refreshViews();
    }

    private void refreshViews() {
        // In the layout editor a single sample row is added in place of real data.
        if (isInEditMode()) {
            addView(LayoutInflater.from(getContext()).inflate(R.layout.lc_item_attribute, null));
        } else {
            removeAllViews();
            View itemView;
            TextView tvName, tvValue;
            for (Pair<CharSequence, CharSequence> item : items) {
                itemView = createItemView();
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvName.setText(item.first);
                tvValue = (TextView) itemView.findViewById(R.id.tv_value);
                tvValue.setText(item.second);
                // valueRight is read only here, so setValueRight has to be called before
                // setDataList to affect the rows.
                if (valueRight){
                    tvValue.setGravity(Gravity.RIGHT);
                }
                addView(itemView);
            }
        }
    }

    private void drawDivider(Canvas canvas, Rect divider) {
        dividerDrawable.setBounds(divider);
        dividerDrawable.draw(canvas);
    }

    private View createItemView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lc_item_attribute, null);
        view.setBackgroundColor(Color.parseColor("#00000000"));
        return view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The field Rect is reused on every draw, so onDraw allocates nothing.
        Rect divider = dividerRect;
        divider.left = getPaddingLeft();
        // Gives the width minus right padding, in the view's own coordinates.
        divider.right = getRight() - getLeft() - getPaddingRight();
        if (getChildCount() > 0){
            divider.top = getChildAt(0).getTop();
            divider.bottom = getChildAt(0).getTop() + 1 ;
            drawDivider(canvas, divider);
            divider.top = getHeight() - 1;
            divider.bottom = getHeight();
            drawDivider(canvas,divider);
        }
        divider.left = getPaddingLeft() + innerLinePadding;
        // Draws one inner line per row after the first, 1px above that row's top. Three rows give
        // two inner lines plus the top and bottom lines, four in all.
        for (int i = 1; i < getChildCount(); i++) {
            divider.bottom = getChildAt(i).getTop();
            divider.top = divider.bottom - 1;
            drawDivider(canvas, divider);
        }
    }

    public void setDataList(ArrayList<Pair<CharSequence, CharSequence>> dataList) {
        // More than ten items throws before the list is cleared, so the current rows stay in
        // place.
        if (dataList != null && dataList.size() > 10) {
            throw new RuntimeException("size is too large,pleas use AttributeListFragment!");
        }
        items.clear();
        items.addAll(dataList);
        refreshViews();
    }

    /**
     * 设置内部分割线的左边距，像素
     */
    public void setInnerLinePadding(int innerLinePadding) {
        this.innerLinePadding = innerLinePadding;
    }

    /**
     *  设置值是否靠右
     */
    public void setValueRight(boolean valueRight) {
        this.valueRight = valueRight;
    }
}
