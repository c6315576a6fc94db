/*
 * Draws a vertical wheel picker by hand. A private LinearLayout, never added as a child, holds the
 * items around currentItem. It is measured, and then drawn shifted so the current item sits
 * between two lines at the centre. Dragging accumulates scrollingOffset. doScroll turns each full
 * item height into a currentItem change, and the next measure rebuilds the rows for it. Release
 * snaps to the nearest item. setCurrentItem is the only place currentItem changes, and it notifies
 * the changing listeners and the adapter. Scroll listeners get a start on the first move and a
 * finish on release.
 */
package com.ralsarex.huijia.ui.widget.choosewheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直排列各项，当前项居中；上下拖动切换当前项，松手后对齐到最近的一项。
 */
public class ChooseWheelView extends View {

    /**
     * The requested height is itemHeight × visibleItems rows.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int DEF_ITEM_HEIGHT_DP = 40;

    private AbstractWheelAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int itemHeight;

    // 拖动中各项相对当前位置的偏移（向下为正）
    private int scrollingOffset;
    private boolean scrollingPerformed;
    private float lastTouchY;

    private LinearLayout itemsLayout;
    /**
     * This is the adapter index of the first row in itemsLayout. It is currentItem minus half, so
     * it can be negative.
     */
    private int firstItem;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // requestLayout leads to onMeasure, which calls buildItems and so fetches the items
            // again.
            requestLayout();
            invalidate();
        }
    };

    public ChooseWheelView(Context context) {
        this(context, null);
    }

    public ChooseWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
            // The adapter learns the current selection at once, before any scroll.
            viewAdapter.setSelectedItem(currentItem);
        }
        requestLayout();
        invalidate();
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 超出范围的位置取最近的一端；当前项改变时通知监听和适配器。
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        // For a count of 10, index 12 becomes 9 and −3 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Clearing the offset draws the new current item exactly centred.
            scrollingOffset = 0;
            // Iterating a copy lets a listener add listeners inside its callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            viewAdapter.setSelectedItem(currentItem);
            requestLayout();
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    // 生成当前项上下各半屏的项，超出范围的位置放空白
    private void buildItems(int widthSpec) {
        itemsLayout.removeAllViews();
        // With 5 visible items, half = 3. For currentItem 4, rows 1..7 are built: seven rows, one
        // more on each side than is visible, so partly dragged rows have content.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        int count = itemsCount();
        for (int i = firstItem; i <= currentItem + half; i++) {
            // Positions out of range, and null views from the adapter, become empty Views. This
            // keeps row k at adapter index firstItem + k.
            View view = (i >= 0 && i < count) ? viewAdapter.getItem(i, null, itemsLayout) : null;
            if (view == null) {
                view = new View(getContext());
            }
            itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The height is unconstrained so each row reports its natural height.
        itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = 0;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            // The tallest row sets one uniform itemHeight for all rows.
            itemHeight = Math.max(itemHeight, itemsLayout.getChildAt(i).getMeasuredHeight());
        }
        if (itemHeight == 0) {
            // The 40 dp fallback applies when every row measures zero, for example when all rows
            // are blank Views.
            itemHeight = (int) (DEF_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            // Only the params change here. The second measure in onMeasure applies the fixed
            // height.
            itemsLayout.getChildAt(i).getLayoutParams().height = itemHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With a non-exact width, the rows are measured unconstrained to find their natural width,
        // which is then capped for AT_MOST.
        buildItems(widthMode == MeasureSpec.EXACTLY ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : itemsLayout.getMeasuredWidth();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // For example, itemHeight 80 with 5 rows asks for 400 px, subject to the height spec.
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Measuring again at the final width makes the rows span the view and take the fixed
        // itemHeight.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The layout keeps its full height, which can exceed the view. onDraw shifts it so the
        // current row shows in the middle.
        itemsLayout.layout(0, 0, right - left, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsCount() == 0) {
            return;
        }
        int center = getHeight() / 2;
        // currentItem − firstItem is always half. Example with itemHeight 80, height 400 and half
        // 3: center = 200 and top = 240 + 40 − 200 = 80. Shifting by −80 moves the row at 240..320
        // to 160..240, which is centred on 200.
        int top = (currentItem - firstItem) * itemHeight + itemHeight / 2 - center;
        canvas.save();
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        // The two lines mark the bounds of the selected row.
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            // Returning true even when disabled or empty consumes the gesture instead of passing
            // it on.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // This stops parents such as scroll containers from taking over the vertical
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrollingPerformed) {
                    scrollingPerformed = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                // The delta is measured since the last event and is positive when the finger moves
                // down.
                doScroll((int) (event.getY() - lastTouchY));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingPerformed) {
                    // 超过半项的偏移算作再移一项
                    if (scrollingOffset > itemHeight / 2) {
                        setCurrentItem(currentItem - 1);
                    } else if (scrollingOffset < -itemHeight / 2) {
                        setCurrentItem(currentItem + 1);
                    }
                    // setCurrentItem already clears the offset when the item changes. Clearing it
                    // here also covers a release under half an item, which snaps back.
                    scrollingOffset = 0;
                    scrollingPerformed = false;
                    invalidate();
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }

    // 按拖动距离移动，每满一项高度切换一次当前项；到两端时不再移动
    private void doScroll(int delta) {
        int offset = scrollingOffset + delta;
        // Integer division truncates toward zero. With itemHeight 80, an offset of 170 gives count
        // 2, pos = current − 2 and a remaining offset of 10. An offset of −170 gives pos = current
        // + 2 and −10.
        int count = offset / itemHeight;
        int pos = currentItem - count;
        int last = itemsCount() - 1;
        // Past either end, pos is clamped and the leftover offset is dropped.
        if (pos < 0) {
            pos = 0;
            offset = 0;
        } else if (pos > last) {
            pos = last;
            offset = 0;
        } else {
            offset -= count * itemHeight;
        }
        // setCurrentItem resets scrollingOffset and requests layout. The remaining offset is
        // written afterwards so it is not lost.
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        // At the first item no downward offset remains, and at the last no upward offset, so the
        // wheel cannot be pulled past its ends.
        if ((currentItem == 0 && offset > 0) || (currentItem == last && offset < 0)) {
            offset = 0;
        }
        scrollingOffset = offset;
        invalidate();
    }
}
