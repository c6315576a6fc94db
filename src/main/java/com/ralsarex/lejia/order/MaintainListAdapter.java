/*
 * Backs the appointment order detail list: position 0 is the order header, and each later position
 * is one maintenance item. setData takes the order and the item list. Each time the header is
 * bound, it writes its text views into fields of OrderYuYueServiceActivity and wires its seller
 * area and cancel button to that activity. Two view types keep header views and item views apart
 * when views are recycled.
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
import com.ralsarex.lejia.bean.order.responsebean.MaintainBean;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;

import java.util.ArrayList;

/**
 * 预约订单详情：第一行是订单信息（点商家看门店，待付款时可取消），之后每项保养一行
 */
class MaintainListAdapter extends BaseAdapter {

	private final Context context;
	private final OrderYuYueServiceActivity activity;
	private OrderContentBean order;
	/**
	 * setData replaces this list by reference; a null argument becomes a fresh empty list, so
	 * getCount never reads a null list.
	 */
	private ArrayList<MaintainBean> maintains = new ArrayList<MaintainBean>();

	MaintainListAdapter(Context context, OrderYuYueServiceActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	void setData(OrderContentBean order, ArrayList<MaintainBean> maintains) {
		this.order = order;
		this.maintains = maintains == null ? new ArrayList<MaintainBean>() : maintains;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero until an order is set; after that, one header plus one row per item, so 3 items
		// give a count of 4.
		return order == null ? 0 : maintains.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Positions after 0 are shifted down by one into maintains.
		return position == 0 ? order : maintains.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.order_yuyue_service_info, parent, false);
			}
			// The header stores its text views in the activity's fields on every bind, so those
			// fields point at the header view bound most recently.
			activity.sellerView = (TextView) convertView.findViewById(R.id.seller_name);
			activity.commodityView = (TextView) convertView.findViewById(R.id.commodity_name);
			activity.statusView = (TextView) convertView.findViewById(R.id.status);
			activity.lineitemView = (TextView) convertView.findViewById(R.id.lineitemId);
			activity.saleVolumeView = (TextView) convertView.findViewById(R.id.saleVolume);
			activity.payAmountView = (TextView) convertView.findViewById(R.id.payAmount);
			activity.sellerView.setText(order.getSellerName());
			activity.commodityView.setText(order.getCommodityName());
			// The status text comes from activity.orderState, which OrderDetailCallback sets, not
			// from the order bean.
			activity.statusView.setText(activity.orderState);
			activity.lineitemView.setText(order.getLineitemId());
			// Example: a saleVolume of 2 shows as "X 2".
			activity.saleVolumeView.setText("X " + order.getSaleVolume());
			activity.payAmountView.setText("￥" + AmountFormatter.formatAmount(order.getPayAmount()));
			((TextView) convertView.findViewById(R.id.appointment_time)).setText(order.getAppointmentTime());
			((TextView) convertView.findViewById(R.id.car_number)).setText(order.getCarNumber());
			((TextView) convertView.findViewById(R.id.contacts_phone)).setText(order.getContactsPhone());
			// The activity itself is the click listener for the seller area.
			convertView.findViewById(R.id.name_layout).setOnClickListener(activity);
			View cancel = convertView.findViewById(R.id.btn_cancel_order);
			// Cancel shows only when totalStatus is exactly "1"; null or any other value hides it.
			cancel.setVisibility("1".equals(order.getTotalStatus()) ? View.VISIBLE : View.GONE);
			// A new listener is set on each bind, and a click only calls showCancelDialog.
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.showCancelDialog();
				}
			});
			return convertView;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_maintain_item, parent, false);
		}
		// The cost shown is reserve cost plus other cost; for example, 80 and 20 give 100 before
		// formatting.
		MaintainBean maintain = maintains.get(position - 1);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(maintain.getMaintainName());
		((TextView) convertView.findViewById(R.id.tv_cost)).setText("￥"
				+ AmountFormatter.formatAmount(maintain.getReserveCost() + maintain.getOtherCost()));
		return convertView;
	}
}
