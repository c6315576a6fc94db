/*
 * Moves the check mark to the tapped channel when that channel is enabled.
 */
package com.ralsarex.lejia.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选支付方式：本单不能用的不选
 */
class PayChannelClickListener implements AdapterView.OnItemClickListener {

	private final OrderCommitPayActivity activity;

	PayChannelClickListener(OrderCommitPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Repeats the adapter's enabled check, so a tap on a disabled channel keeps the current
		// selection.
		if (!activity.payAdapter.getItem(position).isEnabled()) {
			return;
		}
		activity.setSelectedIndex(position);
		// A redraw is needed because rows read the selection only while binding.
		activity.payAdapter.notifyDataSetChanged();
	}
}
