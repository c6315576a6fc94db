/*
 * Dismisses the fragment's shared cancelDialog and deletes nothing; DeleteConfirmListener is the
 * button that goes on to delete.
 */
package com.ralsarex.lejia.order;

import android.view.View;

/**
 * 放弃删除：关闭对话框
 */
class CancelDialogListener implements View.OnClickListener {

	private final OrderYhqUnPayFragment fragment;

	CancelDialogListener(OrderYhqUnPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.cancelDialog.dismiss();
	}
}
