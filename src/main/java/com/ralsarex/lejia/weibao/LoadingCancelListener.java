/*
 * When the loading dialog on XicheListActivity is cancelled, this calls loadShops(true, false),
 * the same call that LocationTimer and RefreshRunnable make.
 */
package com.ralsarex.lejia.weibao;

import android.content.DialogInterface;

/**
 * 取消等待定位的加载框：按已知位置立即查询
 */
class LoadingCancelListener implements DialogInterface.OnCancelListener {

	private final XicheListActivity activity;

	LoadingCancelListener(XicheListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.loadShops(true, false);
	}
}
