/*
 * ScrollView that calls CommonUtils.hideSoftInput with the context from setContext on every move
 * event, then lets ScrollView handle the touch as usual.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 滚动时收起所在页面软键盘的ScrollView
 */
public class MyScrollView extends ScrollView {

	/**
	 * Set only by setContext; the constructors leave it null.
	 */
	private Context context;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置所在的页面
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// 开始拖动时收起软键盘
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			CommonUtils.hideSoftInput(context);
		}
		return super.onTouchEvent(ev);
	}
}
