package com.ralsarex.lejia.home.ui.activity;

import android.view.View;

/**
 * 关闭浮窗
 */
class CloseClickListener implements View.OnClickListener {

	private final FlucutateWindowctivity activity;

	CloseClickListener(FlucutateWindowctivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
