/*
 * Works with RequestOpenHjbCallback.onError, which shows infoPopup after a network error.
 */
package com.ralsarex.lejia.hjb;

import android.widget.PopupWindow;

/**
 * 开户失败的说明关闭后，可以再次申请
 */
class PopupListener implements PopupWindow.OnDismissListener {

	private final HjbInputInfoActivity activity;

	PopupListener(HjbInputInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.applyButton.setEnabled(true);
	}
}
