/*
 * Shows payment channels on the pay confirmation screen with icon, name and description. The
 * selected index lives on OrderCommitPayActivity, and each bind reads it to set the check mark. A
 * change there therefore shows only after notifyDataSetChanged. Channels that are not enabled are
 * faded and reported to the list as disabled.
 */
package com.ralsarex.lejia.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pay.PayChannelItem;

import java.util.ArrayList;

/**
 * 支付确认页的支付方式：本单不能用的置灰，选中的一项打勾
 */
class PayChannelAdapter extends BaseAdapter {

	private final Context context;
	private final OrderCommitPayActivity activity;
	private ArrayList<PayChannelItem> data = new ArrayList<PayChannelItem>();

	PayChannelAdapter(Context context, OrderCommitPayActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	void setData(ArrayList<PayChannelItem> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public PayChannelItem getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// ListView does not deliver clicks for positions reported as disabled, so those rows
		// cannot be selected.
		return data.get(position).isEnabled();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.pay_channel_item, parent, false);
		}
		PayChannelItem item = data.get(position);
		((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.getIcon());
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.tv_desc)).setText(item.getDesc());
		// Only the row at the activity's selected index is marked. An index out of range marks
		// none.
		convertView.findViewById(R.id.iv_check).setSelected(position == activity.getSelectedIndex());
		// Disabled rows are drawn at 40 percent opacity.
		convertView.setAlpha(item.isEnabled() ? 1f : 0.4f);
		return convertView;
	}
}
