/*
 * Adapter for the payment-channel list in PayWashCardOnLineFragment. The fragment supplies
 * PayChannelItem entries through setItems and owns the selected index. getView reads that index on
 * every bind to set the check mark's selected state. setItems does not notify, so the caller must
 * call notifyDataSetChanged after replacing the list.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.lejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付渠道列表：图标、名称、说明，当前选中的渠道打勾
 */
class PayChannelAdapter extends BaseAdapter {

	private final PayWashCardOnLineFragment fragment;
	private final Context context;
	/**
	 * Starts empty so the list can be shown before channels arrive. setItems keeps the caller's
	 * list rather than copying it, so later changes to that list show up after a redraw.
	 */
	private List<PayChannelItem> items = new ArrayList<PayChannelItem>();

	PayChannelAdapter(PayWashCardOnLineFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	public void setItems(List<PayChannelItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public PayChannelItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_pay_channel_item, parent, false);
		}
		PayChannelItem item = items.get(position);
		((ImageView) convertView.findViewById(R.id.iv_channel_icon)).setImageResource(item.getIcon());
		((TextView) convertView.findViewById(R.id.tv_channel_name)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.tv_channel_desc)).setText(item.getDesc());
		// Recomputed on each bind, so a new selection shows only after the list redraws.
		convertView.findViewById(R.id.iv_channel_check).setSelected(position == fragment.getSelectedIndex());
		return convertView;
	}
}
