/*
 * Records the tapped payment channel on the fragment and redraws the channel list so that the
 * choice is shown.
 */
package com.ralsarex.lejia.my;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择支付渠道
 */
class BankItemClickListener implements AdapterView.OnItemClickListener {

	private final PayWashCardOnLineFragment fragment;

	BankItemClickListener(PayWashCardOnLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The selection is set before the redraw so the adapter reads the new index.
		fragment.setSelectedIndex(position);
		fragment.channelAdapter.notifyDataSetChanged();
	}
}
