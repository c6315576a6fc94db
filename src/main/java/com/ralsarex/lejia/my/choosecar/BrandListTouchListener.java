/*
 * Hides the soft keyboard whenever the brand list is touched. Returning false leaves the touch
 * unconsumed, so scrolling and item clicks still reach the list.
 */
package com.ralsarex.lejia.my.choosecar;

import android.view.MotionEvent;
import android.view.View;

import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 触摸品牌列表时收起软键盘
 */
class BrandListTouchListener implements View.OnTouchListener {

	private final MycarBrandActivity activity;

	BrandListTouchListener(MycarBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		CommonUtils.hideSoftInput(activity);
		return false;
	}
}
