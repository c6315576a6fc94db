/*
 * Marks the tapped row as the chosen payment channel on the activity, then redraws the adapter so
 * the tick moves to that row.
 */
package com.ralsarex.lejia.pay;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选支付方式
 */
class PayChannelItemClickListener implements AdapterView.OnItemClickListener {

	private final OrderFuKuanActivity activity;

	PayChannelItemClickListener(OrderFuKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.setSelectedIndex(position);
		activity.payAdapter.notifyDataSetChanged();
	}
}
