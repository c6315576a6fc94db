/*
 * Closes the red-packet picker fragment when its back button is tapped.
 */
package com.ralsarex.lejia.my;

import android.view.View;

/**
 * 红包券选择框的返回：关闭选择框
 */
class BackClickListener implements View.OnClickListener {

	private final WashCardRedPackFragment fragment;

	BackClickListener(WashCardRedPackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
	}
}
