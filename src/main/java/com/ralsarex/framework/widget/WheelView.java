/*
 * Draws a list of strings as a vertical wheel, with the selected row centred between two lines.
 * Each touch move adds its delta to a pixel offset. Whenever the offset passes half a row, the
 * selected index steps by one and the offset is pulled back by a full row. Drawing therefore
 * always places rows relative to the selected index plus that leftover offset. On release the
 * offset snaps to zero and the listener is told the selection.
 */
package com.ralsarex.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选择一项，停下时居中的一项为选中项并回调监听
 */
public class WheelView extends View {

    /**
     * 选中项改变
     */
    public interface OnSelectListener {
        void onSelect(WheelView view, int index, String text);
    }

    /**
     * The view height is split into this many rows; see rowHeight.
     */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> data = new ArrayList<String>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private OnSelectListener listener;
    /**
     * Index in data of the centred row. It stays within 0..size-1 when data is non-empty and is 0
     * when data is empty.
     */
    private int selected;
    /**
     * How many pixels the rows are dragged from their resting place; a positive value moves rows
     * down. During a drag it stays within about half a row, except at the first or last item,
     * where it can keep growing. It is reset to 0 on release.
     */
    private float offset;
    /**
     * Y of the previous touch event, so that each move adds only the distance since then.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextSize(15 * density);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(17 * density);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the wheel; a null list
     * empties the wheel. The listener is not notified.
     */
    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = 0;
        offset = 0;
        invalidate();
    }

    /**
     * 换一组数据，选中项回到第一项
     */
    public void refreshData(List<String> list) {
        setData(list);
    }

    /**
     * 选中第index项并回调监听
     */
    public void setDefault(int index) {
        // An out-of-range index is ignored, and so is every index when data is empty.
        if (index < 0 || index >= data.size()) {
            return;
        }
        selected = index;
        offset = 0;
        invalidate();
        notifySelected();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        // Before layout the height is 0, so twice the selected text size is used instead. Example:
        // a view 250px tall gives 50px rows.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS : selectedPaint.getTextSize() * 2;
    }

    private void notifySelected() {
        // The size check covers an empty list, where selected is 0 but no item exists.
        if (listener != null && selected < data.size()) {
            listener.onSelect(this, selected, data.get(selected));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // These two lines, one row apart, bracket the centre slot.
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, linePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, linePaint);
        for (int i = 0; i < data.size(); i++) {
            // Example: with 50px rows, centre 125, selected 3 and offset 10, item 4 lands at 125 +
            // 50 + 10 = 185.
            float y = centerY + (i - selected) * row + offset;
            // Rows lying more than one row outside the view are skipped.
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            Paint paint = i == selected ? selectedPaint : normalPaint;
            // Moving the baseline by half of ascent plus descent centres the text vertically on y.
            canvas.drawText(data.get(i), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps the parent from intercepting the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Returning true on down is required to receive the following move and up events.
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Each half row passed moves the selection one step. Example with 50px rows: an
                // offset of 60 lowers selected by one and leaves an offset of 10. At index 0 the
                // loop stops, so the offset keeps growing past the first item.
                while (offset > row / 2 && selected > 0) {
                    selected--;
                    offset -= row;
                }
                // Mirrors the loop above for upward drags. The size-1 bound also stops the loop on
                // an empty list, because 0 < -1 is false.
                while (offset < -row / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the current row without animation and reports it, even when the
                // selection did not change.
                offset = 0;
                invalidate();
                notifySelected();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
