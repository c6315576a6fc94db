/*
 * Draws a vertical wheel of text items around a center row and changes the current item as the
 * user drags. The adapter supplies the count and text; currentItem is the center row, and
 * dragOffset is the part of a drag not yet worth a whole row. onMeasure sets the text size, which
 * fixes the row height of twice that size used by both drawing and touch handling. Every index
 * change goes through setCurrentItem, which wraps or rejects out-of-range indexes and notifies
 * listeners.
 */
package com.ralsarex.lejia.pub.widget.wheel;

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
 * 滚轮选择控件：竖直排列若干项，中间一项为当前项（后面跟着标签），上下拖动换项；可循环
 */
public class WheelView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private ArrayWheelAdapter<?> adapter;
	private int currentItem = 0;
	/**
	 * Number of rows measured. onDraw draws visibleItems/2 rows on each side of the center, so
	 * with 4 it draws rows −2..2, five in all.
	 */
	private int visibleItems = 5;
	private boolean cyclic = false;
	private String label;
	private float lastY;
	/** 拖动中未满一项的偏移 */
	private float dragOffset;

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public ArrayWheelAdapter<?> getAdapter() {
		return adapter;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Does nothing when there are no items. For an out-of-range index, a non-cyclic wheel ignores
	 * the call while a cyclic one wraps: index −1 with 10 items gives ((−1 % 10) + 10) % 10 = 9.
	 * Listeners run only on a real change and see currentItem already updated.
	 */
	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	private float itemHeight() {
		return paint.getTextSize() * 2f;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 16 sp converted to pixels. itemHeight depends on this, so before the first measure it
		// uses the paint's default size.
		paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
		// Asks for room for visibleItems rows; resolveSize lets the parent's spec limit it.
		int height = (int) (itemHeight() * visibleItems);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		float h = itemHeight();
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		paint.setTextAlign(Paint.Align.CENTER);
		// Out-of-range rows are skipped unless the wheel is cyclic, in which case they wrap to the
		// other end.
		for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (i == 0 && label != null) {
				text = text + label;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			// Row i sits i row heights from the center, shifted by the live drag. Adding a third
			// of the text size moves the baseline down so the text sits roughly centered on that
			// position.
			canvas.drawText(text, cx, cy + i * h + dragOffset + paint.getTextSize() / 3, paint);
		}
		paint.setColor(Color.LTGRAY);
		// The two lines frame the center row, half a row above and below the middle.
		canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
		canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Stops the parent from taking over vertical drags. Returning true on down is what
			// makes the following move events arrive here.
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			dragOffset += event.getY() - lastY;
			lastY = event.getY();
			float h = itemHeight();
			// 拖过一项的高度就换到相邻一项
			while (dragOffset > h / 2) {
				dragOffset -= h;
				setCurrentItem(currentItem - 1);
			}
			while (dragOffset < -h / 2) {
				dragOffset += h;
				setCurrentItem(currentItem + 1);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Releasing snaps the wheel back to the current row; no fling or settling is done.
			dragOffset = 0;
			invalidate();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
