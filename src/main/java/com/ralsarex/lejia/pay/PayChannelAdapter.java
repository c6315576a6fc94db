/*
 * Lists payment channels on the checkout page; each row's tick follows the activity's selected
 * index, so PayChannelItemClickListener changes that index and then calls notifyDataSetChanged to
 * move the tick.
 */
package com.ralsarex.lejia.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.lejia.R;

import java.util.ArrayList;

/**
 * 付款页的支付方式，选中的一项打勾
 */
class PayChannelAdapter extends BaseAdapter {

	/**
	 * Used only for inflating rows; the activity is kept separately to read the selection.
	 */
	private final Context context;
	private final OrderFuKuanActivity activity;
	private ArrayList<PayChannelItem> items = new ArrayList<PayChannelItem>();

	PayChannelAdapter(Context context, OrderFuKuanActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	void setItems(ArrayList<PayChannelItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list passed to setItems counts as empty.
		return items == null ? 0 : items.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.pay_channel_item, parent, false);
		}
		PayChannelItem item = items.get(position);
		((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.getIcon());
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.tv_desc)).setText(item.getDesc());
		// The check image's selected state draws the tick; comparing on each bind stops a recycled
		// row from keeping an old tick.
		convertView.findViewById(R.id.iv_check).setSelected(position == activity.getSelectedIndex());
		return convertView;
	}
}
