/*
 * Turns a list of strings into clickable TextView labels that wrap left to right into rows, and
 * reports selections through a ToggleCallback. setDataList builds the labels from the current
 * style, size and padding fields, so those setters must run before it to take effect. Each label's
 * click handler either flips that label in multi mode (the default) or keeps one label selected in
 * single mode. It throws if no listener has been set. onMeasure counts rows from the child widths
 * to size its height, onLayout places the children, and onAttachedToWindow clicks the default
 * label.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.support.ToggleCallback;

import java.util.ArrayList;

public class RadioLayout extends ViewGroup {

    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Must be set before any label is clicked, including the automatic click on attach; the click
     * handler throws a RuntimeException while this is null.
     */
    private ToggleCallback selectListener;
    private int columnSpacing;//列间距 px
    private int rowSpacing;//行间距 px
    private int itemHeight;//标签高度 px
    private int itemBackgroundRes;//未选中状态下的背景drawable资源ID
    private int itemTextColorRes;//文本颜色
    private int itemTextSize = 16;//文本字体大小
    /**
     * Tracks the selected label only in single mode; multi mode keeps its state in each view's own
     * selected flag.
     */
    private View selectedView;

    private int layoutMode = 0;
    private int selectMode = SELECT_MODE_MULTI;
    private static final int SELECT_MODE_SINGLE = 0;
    private static final int SELECT_MODE_MULTI = 1;//默认多选
    /**
     * Labels default to 24dp on the left and right and 0 on the top and bottom.
     */
    private int itemPaddingLeft = AndroidUtils.dipToPx(24);
    private int itemPaddingRight = AndroidUtils.dipToPx(24);
    private int itemPaddingTop;
    private int itemPaddingBottom;

    /**
     * 0 clicks the first label on attach; a negative value turns this off.
     */
    private int defaultSelection = 0;//默认选中index

    public RadioLayout(Context context) {
        super(context);
        initDimensions();
    }

    public RadioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
    }

    public RadioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions();
    }

    /**
     * Every constructor calls this, so setLabelSize called after construction overrides these 32dp
     * height and 16dp spacings.
     */
    private void initDimensions() {
        this.itemHeight = AndroidUtils.dipToPx(32);
        this.rowSpacing = AndroidUtils.dipToPx(16);
        this.columnSpacing = AndroidUtils.dipToPx(16);
    }

    /**
     * Only affects labels created by a later setDataList. A resource of 0 falls back to the
     * built-in drawable or colour, and textSize is applied in sp.
     */
    public void setTextStyle(int backgroundRes, int textColorRes, int textSize) {
        this.itemBackgroundRes = backgroundRes;
        this.itemTextColorRes = textColorRes;
        this.itemTextSize = textSize;
    }

    /**
     * All three values are in pixels. itemHeight sets each label's height and is also the row
     * height used by onMeasure and onLayout.
     */
    public void setLabelSize(int itemHeight, int rowSpacing, int columnSpacing) {
        this.itemHeight = itemHeight;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    public void setLabelPadding(int left, int top, int right, int bottom) {
        this.itemPaddingLeft = left;
        this.itemPaddingTop = top;
        this.itemPaddingRight = right;
        this.itemPaddingBottom = bottom;
    }

    /**
     * Copies the strings and replaces all existing labels, so selection flags and any tracked
     * selected label from the old set are discarded with the views.
     */
    public void setDataList(ArrayList<String> list) {
        this.dataList.clear();
        this.dataList.addAll(list);
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(list.get(i));
            textView.setBackground(getResources().getDrawable(itemBackgroundRes == 0 ?
                    R.drawable.sltr_primary_frame : itemBackgroundRes));
            if (itemTextColorRes != 0) textView.setTextColor(getResources().getColor(itemTextColorRes));
            else textView.setTextColor(getResources().getColor(R.color.color_226));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom);
            // Gives each anonymous click listener its own fixed index to report.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (selectListener == null) {
                        throw new RuntimeException("please set OnSelectChangedListener!");
                    }
                    if (selectMode == SELECT_MODE_SINGLE) {
                        // A second tap on the selected label keeps it selected and reports true
                        // again, so single mode can never clear its selection by tapping.
                        if (selectedView == v) {//二次选中
                            selectedView.setSelected(true);
                            selectListener.onToggle(position, true);
                        } else {
                            if (selectedView != null) selectedView.setSelected(false);
                            selectedView = v;
                            selectedView.setSelected(true);
                            selectListener.onToggle(position, true);
                        }
                    } else if (selectMode == SELECT_MODE_MULTI) {
                        // Multi mode flips this label and reports its new state, for example false
                        // when an already selected label is tapped.
                        boolean selected = !v.isSelected();
                        v.setSelected(selected);
                        selectListener.onToggle(position, selected);
                    }
                }
            });
            addView(textView, i);
        }
    }

    /**
     * 0 means single and 1 means multi. Changing the mode leaves existing selections as they are.
     */
    public void setSelectMode(int mode) {
        this.selectMode = mode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int rows = 1;
        if (getChildCount() == 0) {
            setMeasuredDimension(0, 0);
        } else {
            // Space left for labels on one row after horizontal padding.
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            if (layoutMode == 1) {
                rows = getChildCount() / 2 + (getChildCount() % 2 != 0 ? 1 : 0);
            } else {
                for (int i = 0, size = getChildCount(); i < size; i++) {
                    View child = getChildAt(i);
                    // Example: 300px available, labels 100px wide, spacing 16. The running width
                    // goes 116, 232, 348, with the trailing spacing removed giving 100, 216, 332.
                    // The third exceeds 300, so rows becomes 2 and the width restarts at 116.
                    width = width + child.getMeasuredWidth() + columnSpacing;
                    int over = width - columnSpacing;
                    if (over > measuredWidth) {
                        rows++;
                        width = child.getMeasuredWidth() + columnSpacing;
                    }
                }
            }
            // Each row adds its height plus one spacing. With itemHeight 64 and rowSpacing 32, two
            // rows give 192 plus the vertical padding. This leaves room for the rowSpacing gap
            // that onLayout puts above the first row.
            int measuredHeight = itemHeight * rows + rows * rowSpacing + getPaddingBottom() + getPaddingTop();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int curLeft = getPaddingLeft();
        // The first row starts one rowSpacing below the top edge rather than at the top padding.
        int curTop = rowSpacing;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int measuredWidth = child.getMeasuredWidth();
            int curRight = curLeft + measuredWidth;
            // A label wraps only when it is not already first on its row, so a label wider than
            // the row stays on its own row and overflows instead of wrapping again.
            if (curRight + getPaddingRight() > getWidth() && curLeft != getPaddingLeft()) {
                curTop = curTop + rowSpacing + itemHeight;
                curLeft = getPaddingLeft();
                curRight = curLeft + measuredWidth;
            }
            int curBottom = curTop + itemHeight;
            child.layout(curLeft, curTop, curRight, curBottom);
            curLeft = curRight + columnSpacing;
        }
    }

    public void setOnSelectChangedListener(ToggleCallback ls) {
        this.selectListener = ls;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A negative index turns the default off. Otherwise this runs on every attach: a label not
        // yet selected is clicked through the tap logic, which tells the listener; one already
        // selected stays so and the listener is told directly.
        if (defaultSelection >= 0) {
            View child = getChildAt(defaultSelection);
            // performClick goes through the click handler above, so a listener must already be set
            // or attaching throws.
            if (child != null && !child.isSelected()) child.performClick();
            else if (selectListener != null) selectListener.onToggle(defaultSelection, true);
        }
    }

    /**
     * Takes effect on the next attach, so it must be called before the view is attached to count
     * for the first display.
     */
    public void setDefaultSelection(int defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

}
