/*
 * Lets the user reorder grid items: a long press records the pressed position, and later touch
 * moves swap items through the adapter until the finger lifts. A drag starts only when
 * setCanMoving(true) was called and the adapter implements DragAdapter; otherwise the long press
 * is left unhandled. While a drag is active, onTouchEvent consumes every event instead of passing
 * it to GridView scrolling.
 */
package com.ralsarex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 可拖动排序的网格：允许移动时，长按一项后拖到别的位置，适配器交换两项
 */
public class DragGrid extends GridView {

    /**
     * 支持拖动排序的适配器
     */
    public interface DragAdapter {
        void exchange(int from, int to);
    }

    private boolean canMoving;
    /**
     * INVALID_POSITION means no drag is in progress; any other value is the position of the item
     * being dragged.
     */
    private int dragPosition = INVALID_POSITION;

    public DragGrid(Context context) {
        this(context, null);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                if (!canMoving || !(getAdapter() instanceof DragAdapter)) {
                    return false;
                }
                dragPosition = position;
                return true;
            }
        });
    }

    public void setCanMoving(boolean canMoving) {
        this.canMoving = canMoving;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != INVALID_POSITION) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Each time the touch enters a different item, the dragged item is swapped
                    // with it and dragPosition follows. For example, dragging from 0 across 1 to 2
                    // calls exchange(0,1) and then exchange(1,2). The grid does not refresh itself
                    // here, so exchange must update the data and notify.
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (position != INVALID_POSITION && position != dragPosition) {
                        ListAdapter adapter = getAdapter();
                        ((DragAdapter) adapter).exchange(dragPosition, position);
                        dragPosition = position;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragPosition = INVALID_POSITION;
                    return true;
                default:
                    return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
