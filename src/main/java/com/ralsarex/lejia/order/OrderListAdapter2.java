/*
 * Lists the order page's category rows, one per title in the fragment's orderTabTitles. Count,
 * item and text are read from that array on each call, so the array must be set before the list
 * asks for rows. A replaced array shows after the next redraw.
 */
package com.ralsarex.lejia.order;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;

/**
 * 订单页的分类：消费券订单、预约订单
 */
class OrderListAdapter2 extends BaseAdapter {

	private final OrderFragment fragment;
	private final Activity activity;

	OrderListAdapter2(OrderFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return fragment.orderTabTitles.length;
	}

	@Override
	public Object getItem(int position) {
		return fragment.orderTabTitles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated through the activity passed in, with attachToRoot false.
			convertView = LayoutInflater.from(activity).inflate(R.layout.order_main_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(fragment.orderTabTitles[position]);
		return convertView;
	}
}
