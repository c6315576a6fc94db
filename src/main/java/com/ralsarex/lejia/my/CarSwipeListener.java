/*
 * Passes taps on a swiped-out delete button to the car list page, which shows the delete
 * confirmation for that row.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.lejia.my.adapter.MyCarListAdapter;

/**
 * 爱车列表滑出的删除按钮：弹出删除确认框
 */
class CarSwipeListener implements MyCarListAdapter.onRightItemClickListener {

	private final MyCarActivity activity;

	CarSwipeListener(MyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightItemClick(View v, int position) {
		// The position is the adapter row, so it must match the page's current list.
		activity.showDeleteDialog(position);
	}
}
