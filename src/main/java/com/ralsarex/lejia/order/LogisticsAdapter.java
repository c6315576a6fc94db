/*
 * Lists logistics nodes, each showing its context text and time, and marks the dot of position 0
 * as selected. setData swaps in the given list and notifies the view.
 */
package com.ralsarex.lejia.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.order.responsebean.LogicsticsDataVO;

import java.util.ArrayList;

/**
 * 物流跟踪：每个节点的说明与时间，最新的在最上面
 */
class LogisticsAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * setData stores the caller's list itself; LogisticsCallback passes activity.logisticsList, so
	 * this is the same list object the activity refills.
	 */
	private ArrayList<LogicsticsDataVO> data = new ArrayList<LogicsticsDataVO>();

	LogisticsAdapter(Context context, OrderGoodsDetailActivity activity) {
		this.context = context;
	}

	void setData(ArrayList<LogicsticsDataVO> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_logistics_item, parent, false);
		}
		LogicsticsDataVO node = data.get(position);
		((TextView) convertView.findViewById(R.id.tv_context)).setText(node.getContext());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(node.getTime());
		// Only position 0 is selected. The others are set to false explicitly, because a recycled
		// view keeps whatever selected state it had before.
		convertView.findViewById(R.id.v_dot).setSelected(position == 0);
		return convertView;
	}
}
