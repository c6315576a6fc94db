/*
 * Vertical list of name/value rows with thin divider lines that the view paints itself.
 * setDataList copies up to ten pairs and rebuilds one inflated row per pair. onDraw then paints a
 * full-width line at the top of the first row and at the bottom edge, plus an inset line above
 * each later row. In the layout editor a single sample row is shown instead.
 */
package com.ralsarex.lejia.pub.view;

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

import com.ralsarex.framework.util.DensityUtil;
import com.ralsarex.lejia.R;

import java.util.ArrayList;

/**
 * 带分割线的属性列表
 */
public class FramedAttributeListView extends LinearLayout {
    /**
     * Left inset in pixels of the lines between rows; 16dp from the constructor unless
     * setInnerLinePadding changes it.
     */
    private int innerLinePadding;
    private Drawable divider;
    /**
     * Reused by onDraw for every line, so drawing allocates no new Rect.
     */
    private Rect lineBounds = new Rect();
    private ArrayList<Pair<CharSequence, CharSequence>> items = new ArrayList<>();
    /**
     * When true, rows built by the next rebuild align their value to the right; rows already shown
     * keep their gravity, so set it before setDataList.
     */
    public boolean valueRight;


    public FramedAttributeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default, and the dividers are painted there.
        setWillNotDraw(false);
        setOrientation(VERTICAL);
        divider = new ColorDrawable(getResources().getColor(R.color.lc_line));
        innerLinePadding = DensityUtil.dip2px(getContext(),16);
        // A background given in XML is kept; only a missing one becomes white.
        if( getBackground() == null){
            setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // items is still empty here, so outside the editor no rows are added yet.
        rebuildItemViews();
    }

    private void rebuildItemViews() {
        // In the layout editor one sample row is appended without clearing the children.
        if( isInEditMode() ){
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.lc_item_attribute, null);
            addView(itemView);
        }else {
            // Rows are recreated from scratch on each call, so repeated calls never pile up
            // duplicates.
            removeAllViews();
            for (Pair<CharSequence, CharSequence> item : items) {
                View itemView = getItemView();
                TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvName.setText(item.first);
                TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);
                tvValue.setText(item.second);
                if( valueRight){
                    tvValue.setGravity(Gravity.RIGHT);
                }
                addView(itemView);
            }

        }

    }

    private void drawDivider(Canvas c,Rect bounds){
        Drawable dv = divider;
        dv.setBounds(bounds);
        dv.draw(c);
    }

    private View getItemView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lc_item_attribute, null);
        // Transparent, so the list's own background shows behind every row.
        view.setBackgroundColor(Color.parseColor("#00000000"));
        return view;
    }

    @Override
    protected void onDraw(Canvas c) {

        //draw line
        Rect bounds = lineBounds;
        bounds.left = getPaddingLeft();
        // Right edge in local coordinates, that is width minus right padding; a view spanning left
        // 10 to right 330 with right padding 8 gives 312.
        bounds.right = getRight() - getLeft() - getPaddingRight();
        if( getChildCount() > 0){
            // With at least one row, a 1px line sits on the first row's top and another on the
            // view's last pixel row.
            bounds.top = getChildAt(0).getTop();
            bounds.bottom = getChildAt(0).getTop()+1;
            drawDivider(c,bounds);
            bounds.top = getHeight()-1;
            bounds.bottom = getHeight();
            drawDivider(c,bounds);
        }

        bounds.left = getPaddingLeft()+innerLinePadding;
        // Starts at 1 because the first row already has the top line; with three rows, inset lines
        // are drawn 1px above rows 1 and 2.
        for (int i = 1;i<getChildCount();i++) {
            bounds.top = getChildAt(i).getTop()-1;
            bounds.bottom = getChildAt(i).getTop();
            drawDivider(c,bounds);
        }
    }

    public void setDataList(ArrayList<Pair<CharSequence, CharSequence>> dataList){
        // More than ten pairs throws a RuntimeException before items is touched; null just clears
        // the list.
        if( dataList != null && dataList.size() > 10 ){
            throw new RuntimeException("size is too large,pleas use AttributeListFragment!");
        }
        items.clear();
        if( dataList != null ){
            items.addAll(dataList);
        }
        rebuildItemViews();
    }



    /**
     * Nothing is redrawn here; the new inset shows on the next onDraw.
     */
    public void setInnerLinePadding(int innerLinePadding) {
        this.innerLinePadding = innerLinePadding;
    }

    public void setValueRight(boolean valueRight) {
        this.valueRight = valueRight;
    }
}
