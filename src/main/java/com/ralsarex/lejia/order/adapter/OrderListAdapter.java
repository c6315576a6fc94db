/*
 * Backs the goods-order list: each row shows the order number, a status label, the first item's
 * name and picture and the paid total, and unpaid rows get a pay button that opens
 * OrderFuKuanActivity. setData keeps the caller's list by reference, reveals the optional tab
 * strip and redraws.
 */
package com.ralsarex.lejia.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.MallOrderListVO;
import com.ralsarex.lejia.bean.my.requestbean.ThirdPartyPayVO;
import com.ralsarex.lejia.bean.order.responsebean.MallOrderVO;
import com.ralsarex.lejia.pay.OrderFuKuanActivity;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 商品订单：订单号、状态、第一件商品与实付金额；未付款的订单可以去付款。
 * 取到订单后显示订单状态的分类标签
 */
public class OrderListAdapter extends BaseAdapter {

	/**
	 * Used both to inflate rows and to start the payment screen.
	 */
	private final Activity activity;
	private ArrayList<MallOrderListVO> data = new ArrayList<MallOrderListVO>();
	/**
	 * Stays null until setTabLayout is called; then setData only redraws.
	 */
	private LinearLayout tabLayout;

	public OrderListAdapter(Activity activity) {
		this.activity = activity;
	}

	/** 订单状态的分类标签，有订单数据后显示 */
	public void setTabLayout(LinearLayout tabLayout) {
		this.tabLayout = tabLayout;
	}

	public void setData(ArrayList<MallOrderListVO> data) {
		this.data = data;
		// Any setData call, even with an empty list, makes the tab strip visible.
		if (tabLayout != null) {
			tabLayout.setVisibility(View.VISIBLE);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list passed to setData counts as empty instead of failing.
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
		// Rows are recycled, so each bind resets every field, including the placeholder picture
		// and the empty name, to keep an earlier order's data off the row.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.order_goods_list_item, parent, false);
		}
		final MallOrderListVO order = data.get(position);
		((TextView) convertView.findViewById(R.id.tv_order_id)).setText("订单号：" + order.getOrderId());
		((TextView) convertView.findViewById(R.id.tv_status)).setText(statusText(order.getTotalStatus()));
		((TextView) convertView.findViewById(R.id.tv_real_pay)).setText("实付：￥"
				+ AmountFormatter.formatAmount(order.getRealPay()));
		ImageView pic = (ImageView) convertView.findViewById(R.id.iv_pic);
		TextView name = (TextView) convertView.findViewById(R.id.tv_name);
		pic.setImageResource(R.drawable.wb_default_photo);
		if (order.getOrderVOs() != null && !order.getOrderVOs().isEmpty()) {
			MallOrderVO first = order.getOrderVOs().get(0);
			name.setText(first.getCommodityName());
			ImageLoader2.getInstance().displayImage(first.getCommodityPic(), pic);
		} else {
			name.setText("");
		}
		View pay = convertView.findViewById(R.id.btn_pay);
		// Only status "1" shows the button; the listener is replaced on each bind so it pays for
		// this row's order.
		pay.setVisibility("1".equals(order.getTotalStatus()) ? View.VISIBLE : View.GONE);
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The payment screen gets the amount, a pay request with the order id and client
				// type "1", and the items as a fresh list, empty when the order has none.
				ThirdPartyPayVO pay = new ThirdPartyPayVO();
				pay.setOmsOrderId(order.getOrderId());
				pay.setClientSystemType("1");
				Intent intent = new Intent(activity, OrderFuKuanActivity.class);
				intent.putExtra("money", order.getRealPay());
				intent.putExtra("ThirdPartyPayVO", pay);
				intent.putExtra("malllist", order.getOrderVOs() == null ? new ArrayList<MallOrderVO>()
						: new ArrayList<MallOrderVO>(order.getOrderVOs()));
				activity.startActivity(intent);
			}
		});
		return convertView;
	}

	/** 订单状态：1 待付款，2 待发货，3 待收货，4 已完成 */
	private String statusText(String totalStatus) {
		if ("1".equals(totalStatus)) {
			return "待付款";
		} else if ("2".equals(totalStatus)) {
			return "待发货";
		} else if ("3".equals(totalStatus)) {
			return "待收货";
		} else if ("4".equals(totalStatus)) {
			return "已完成";
		}
		// Unknown or null statuses show an empty label.
		return "";
	}
}
