/*
 * Grid cell tap handler that passes the tapped position to the adapter's toggle, which selects or
 * unselects the image and applies the limit.
 */
package com.ralsarex.lejia.weibaopic;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点一张图：选中或取消
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {

	private final ImageGridActivity activity;

	GridItemClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.adapter.toggle(position);
	}
}
