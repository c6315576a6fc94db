/*
 * One click handler shared by three screens. The constructor that ran sets the single non-null
 * owner, and onItemClick checks the owners in a fixed order. On the order page it picks a category
 * screen by row. On the two order lists it looks up the tapped order and opens the matching detail
 * screen with that order's id.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.bean.lejiaquan.responsebean.MallOrderListVO;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;

/**
 * 订单列表的点击（列表第一行是下拉头，位置减一）：
 * 订单页按分类打开消费券订单或预约订单；消费券订单打开详情；商品订单打开商品订单详情
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

	private OrderFragment orderFragment;
	private OrderYhqAllFragment allFragment;
	private OrderGoodsListActivity goodsActivity;

	OrderItemClickListener(OrderFragment fragment) {
		this.orderFragment = fragment;
	}

	OrderItemClickListener(OrderYhqAllFragment fragment) {
		this.allFragment = fragment;
	}

	OrderItemClickListener(OrderGoodsListActivity activity) {
		this.goodsActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the first real row, position 1, gives index 0.
		int index = position - 1;
		if (orderFragment != null) {
			// Index 0 opens coupon orders and index 1 opens appointment orders. Any other row,
			// including the header at -1, does nothing.
			if (index == 0) {
				orderFragment.launch(OrderYouHuiQuanActivity.class);
			} else if (index == 1) {
				orderFragment.launch(OrderYuYueActivity.class);
			}
		} else if (allFragment != null) {
			// Ignores taps on the header or past the end of the list, such as on a footer row.
			if (index < 0 || index >= allFragment.orderList.size()) {
				return;
			}
			OrderContentBean order = allFragment.orderList.get(index);
			// The chosen order stays on the fragment, and only its line item id goes to the detail
			// screen.
			allFragment.selectedOrder = order;
			Intent intent = new Intent(allFragment.getActivity(), OrderYhqDetailActivity.class);
			intent.putExtra("orderId", order.getLineitemId());
			allFragment.startActivity(intent);
		} else if (goodsActivity != null) {
			if (index < 0 || index >= goodsActivity.orders.size()) {
				return;
			}
			MallOrderListVO order = goodsActivity.orders.get(index);
			Intent intent = new Intent(goodsActivity, OrderGoodsDetailActivity.class);
			intent.putExtra("orderId", order.getOrderId());
			goodsActivity.launch(intent);
		}
	}
}
