/*
 * Hides the soft keyboard through CommonUtils.hideSoftInput on every move event, and returns false
 * so the touched view still handles the drag.
 */
package com.ralsarex.lejia.weibao;

import android.view.MotionEvent;
import android.view.View;

import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 拖动页面时收起软键盘
 */
class ScrollTouchListener implements View.OnTouchListener {

	private final WBOrderSubmitActivity activity;

	ScrollTouchListener(WBOrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			CommonUtils.hideSoftInput(activity);
		}
		return false;
	}
}
