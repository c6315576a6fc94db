/*
 * Lists the user's orders in a pull-to-refresh list whose pull gestures are turned off. Rows come
 * from OrderAdapter, and taps are handled by OrderItemClickListener.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.FinishClickListener;

public class OrderActivity extends VehicleActivity {
	/**
	 * Two order type labels in Chinese: voucher orders and appointment orders.
	 */
	String[] orderTypeNames = { "消费券订单", "预约订单" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);

		TextView title = (TextView) findViewById(R.id.tv_title_name);
		title.setText(R.string.h_my_order);
		RelativeLayout back = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		back.setOnClickListener(new FinishClickListener(this));
		
		PullToRefreshListView listLayout= (PullToRefreshListView) findViewById(R.id.list_order);
		// DISABLED turns off both pull-down and pull-up, so the widget behaves as a plain list and
		// the adapter goes on its inner ListView.
		listLayout.setMode(Mode.DISABLED);
		
		ListView list=listLayout.getRefreshableView();
		
		list.setAdapter(new OrderAdapter(this, this));
		list.setOnItemClickListener(new OrderItemClickListener(this));
	}
}
