/*
 * Lists the order categories in OrderActivity.orderTypeNames, one text row per entry. The row
 * count and the row texts come straight from that array, so editing it changes the list.
 * OrderItemClickListener relies on the same row order to decide which screen to open.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;

/**
 * 我的订单的分类列表：每行一种订单
 */
class OrderAdapter extends BaseAdapter {

	private final OrderActivity activity;
	private final Context context;

	OrderAdapter(OrderActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return activity.orderTypeNames.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.orderTypeNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and only its text is rewritten, since the text is all a row
		// holds.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_order_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_order_type)).setText(activity.orderTypeNames[position]);
		return convertView;
	}
}
