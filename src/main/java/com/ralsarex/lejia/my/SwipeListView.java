/*
 * Takes over a horizontal drag on a row and from then on moves that row's content with scrollTo in
 * onTouchEvent. Vertical drags and taps fall through to ListView. The intercept and touch handlers
 * share downX, downY, swiping and touchedItem, which are set on ACTION_DOWN and read in later
 * events.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 消息、银行卡等页面使用的列表：每行向左滑动露出右侧的按钮区（宽度见 {@link #getRightViewWidth()}），
 * 松手时滑过一半则停在打开处，否则收回；同时只打开一行
 */
public class SwipeListView extends ListView {

	/** 右侧按钮区的宽度，dp */
	private static final int RIGHT_VIEW_WIDTH_DP = 80;

	private int rightViewWidth;
	private final int touchSlop;
	private float downX;
	private float downY;
	private boolean swiping;
	/** 正在滑动的行 */
	private View touchedItem;
	/** 已打开的行 */
	private View openedItem;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converts dp to pixels; for example, at density 2.0, 80 dp gives 160 px.
		rightViewWidth = (int) (RIGHT_VIEW_WIDTH_DP * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * 每行右侧按钮区的宽度，像素
	 */
	public int getRightViewWidth() {
		return rightViewWidth;
	}

	/**
	 * 设置右侧按钮区的宽度，像素；0 表示不能滑开
	 */
	public void setRightViewWidth(int width) {
		rightViewWidth = width;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			int position = pointToPosition((int) downX, (int) downY);
			// Subtracts the first visible position because getChildAt counts only the rows
			// currently on screen.
			touchedItem = position == INVALID_POSITION ? null
					: getChildAt(position - getFirstVisiblePosition());
			// Touching any other row, or empty space, snaps the open row shut.
			if (openedItem != null && openedItem != touchedItem) {
				openedItem.scrollTo(0, 0);
				openedItem = null;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			// Claims the gesture only when the horizontal move exceeds both the touch slop and the
			// vertical move, so mostly vertical drags still scroll the list.
			if (touchedItem != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
				swiping = true;
				return true;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!swiping || touchedItem == null) {
			return super.onTouchEvent(ev);
		}
		int start = touchedItem == openedItem ? rightViewWidth : 0;
		// The offset is measured from the row's starting state and clamped to 0..rightViewWidth.
		// For example, with a width of 160, an open row dragged right by 50 gives 110.
		int scroll = Math.max(0, Math.min(rightViewWidth, start - (int) (ev.getX() - downX)));
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			touchedItem.scrollTo(scroll, 0);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Snaps at the halfway point: with a width of 160, an offset of 81 opens the row and
			// 80 closes it.
			if (scroll > rightViewWidth / 2) {
				touchedItem.scrollTo(rightViewWidth, 0);
				openedItem = touchedItem;
			} else {
				touchedItem.scrollTo(0, 0);
				openedItem = null;
			}
			swiping = false;
			return true;
		default:
			return true;
		}
	}
}
