/*
 * Binds appointment orders to rows showing seller, service, appointment time, amount and status
 * text. Data arrives through setData, which keeps the caller's list and redraws. A null list gives
 * no rows. Status codes become text through OrderServiceHelper, using this adapter's context.
 */
package com.ralsarex.lejia.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;

import java.util.ArrayList;

/**
 * 预约订单：商家、服务、预约时间、金额与状态
 */
class OrderYuYueAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Empty at first, so the list can count rows before any data arrives.
	 */
	private ArrayList<OrderContentBean> data = new ArrayList<OrderContentBean>();

	OrderYuYueAdapter(Context context) {
		this.context = context;
	}

	void setData(ArrayList<OrderContentBean> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
			// Row views are looked up again on each bind, because no holder is kept on the
			// recycled view.
			convertView = LayoutInflater.from(context).inflate(R.layout.order_yuyue_item, parent, false);
		}
		OrderContentBean order = data.get(position);
		((TextView) convertView.findViewById(R.id.shopName)).setText(order.getSellerName());
		((TextView) convertView.findViewById(R.id.serviceName)).setText(order.getCommodityName());
		((TextView) convertView.findViewById(R.id.date)).setText(order.getAppointmentTime());
		((TextView) convertView.findViewById(R.id.price)).setText("￥" + AmountFormatter.formatAmount(order.getPayAmount()));
		((TextView) convertView.findViewById(R.id.state)).setText(OrderServiceHelper.getStateText(context,
				order.getTotalStatus()));
		return convertView;
	}
}
