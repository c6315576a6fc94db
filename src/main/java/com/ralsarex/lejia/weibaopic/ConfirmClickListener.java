/*
 * Confirm handler: merges the grid's selected paths into PicStore.paths and closes the grid
 * screen.
 */
package com.ralsarex.lejia.weibaopic;

import android.view.View;

/**
 * 确定：把选中的图片加入备注图片，回到预约页
 */
class ConfirmClickListener implements View.OnClickListener {

	private final ImageGridActivity activity;

	ConfirmClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (String path : activity.adapter.selectedPaths) {
			// Stops adding once PicStore holds MAX paths, and skips any path it already holds.
			if (PicStore.paths.size() < ImageGridAdapter2.MAX && !PicStore.paths.contains(path)) {
				PicStore.paths.add(path);
			}
		}
		activity.finish();
	}
}
