/*
 * Renders a vertical list of name/value rows from item_text_menu and paints its own one-pixel
 * dividers. addItem and setDataList change items and call refresh, which throws away every child
 * and inflates one row per pair, so the rows always match the list. onDraw then draws full-width
 * lines at the top of the first row and at the bottom of the view, with indented lines between the
 * rows.
 */
package com.ralsarex.huijia.ui.view;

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

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;

import java.util.ArrayList;

/**
 * 简单的左右两侧的TextView菜单
 */
public class TextItemMenu extends LinearLayout {

    /**
     * Child views are rebuilt from this list on every refresh, so it is the only row state that
     * survives a rebuild.
     */
    private ArrayList<Pair<CharSequence, CharSequence>> items;
    private Drawable divider;
    private Rect dividerBounds;
    private int innerLinePadding;
    public boolean valueRight;

    public TextItemMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new ArrayList<>();
        dividerBounds = new Rect();
        // A LinearLayout skips onDraw unless this flag is cleared, and the dividers are drawn in
        // onDraw.
        setWillNotDraw(false);
        setOrientation(LinearLayout.VERTICAL);
        divider = new ColorDrawable(getResources().getColor(R.color.line));
        innerLinePadding = AndroidUtils.dipToPx( 16);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // items is still empty here, so outside edit mode no rows are created; in the layout
        // editor, one sample row is added.
        refresh();
    }

    /**
     * The flag is read only during refresh, so it takes effect on the next addItem or setDataList
     * call, not on rows already shown.
     */
    public void setValueRight(boolean valueRight) {
        this.valueRight = valueRight;
    }

    private void refresh() {
        if (this.isInEditMode()) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_text_menu, null);
            addView(v);
            return;
        }
        removeAllViews();
        for (Pair<CharSequence, CharSequence> item : items) {
            View v = getItemView();
            TextView tv = (TextView) v.findViewById(R.id.tv_name);
            tv.setText(item.first);
            tv = (TextView) v.findViewById(R.id.tv_value);
            tv.setText(item.second);
            if (valueRight) {
                tv.setGravity(Gravity.RIGHT);
            }
            addView(v);
        }
    }

    private View getItemView() {
        // The row is inflated without a parent, so the vertical LinearLayout gives it default
        // params: match-parent width and wrapped height. Its transparent background lets the
        // menu's own background show through.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_text_menu, null);
        v.setBackgroundColor(Color.parseColor("#00000000"));
        return v;
    }

    /**
     * 增加一个item
     */
    public void addItem(CharSequence name, CharSequence value) {
        items.add(new Pair<CharSequence, CharSequence>(name, value));
        refresh();
    }

    public void setDataList(ArrayList<Pair<CharSequence, CharSequence>> list) {
        // A list of more than 10 entries throws. A null list passes this check, but items is then
        // cleared and addAll throws NullPointerException.
        if (list != null && list.size() > 10) {
            throw new RuntimeException("size is too large,pleas use AttributeListFragment!");
        }
        this.items.clear();
        this.items.addAll(list);
        refresh();
    }

    /**
     * 设置菜单内item之间的分隔线的左缩进值；
     */
    public void setInnerLinePadding(int innerLinePadding) {
        // No invalidate follows, so the new indent appears on the next draw.
        this.innerLinePadding = innerLinePadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画外圈
        dividerBounds.left = getPaddingLeft();
        dividerBounds.right = getRight() - getLeft() - getPaddingRight();
        if (getChildCount() > 0) {
            dividerBounds.top = getChildAt(0).getTop();
            dividerBounds.bottom = getChildAt(0).getTop() + 1;
            drawDivider(canvas, dividerBounds);
            dividerBounds.top = this.getHeight() - 1;
            dividerBounds.bottom = this.getHeight();
            drawDivider(canvas, dividerBounds);
        }
        //画内圈各条目间的线
        dividerBounds.left = getPaddingLeft() + innerLinePadding;
        for (int i = 1; i < getChildCount(); i++) {
            dividerBounds.bottom = getChildAt(i).getTop();
            dividerBounds.top = dividerBounds.bottom - 1;
            drawDivider(canvas, dividerBounds);
        }
    }

    private void drawDivider(Canvas canvas, Rect bounds) {
        final Drawable dividerDrawable = divider;
        dividerDrawable.setBounds(bounds);
        dividerDrawable.draw(canvas);
    }

}
