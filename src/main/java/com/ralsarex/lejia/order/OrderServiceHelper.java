/*
 * Turns an order status code into display text for the order lists and the appointment detail
 * intent. The static form takes any context, while the instance form uses the one given at
 * construction.
 */
package com.ralsarex.lejia.order;

import android.content.Context;

import com.ralsarex.lejia.R;

/**
 * 订单状态的显示文字：1 待付款，2 已付款等待服务，3 已服务可以评价，4 已评价，5 已取消，6 退款中，7 已退款
 */
public class OrderServiceHelper {

	private final Context context;

	public OrderServiceHelper(Context context) {
		this.context = context;
	}

	public String getStateText(String totalStatus) {
		return getStateText(context, totalStatus);
	}

	static String getStateText(Context context, String totalStatus) {
		int res;
		// The literal is compared first, so a null status matches nothing and ends in the empty
		// string.
		if ("1".equals(totalStatus)) {
			res = R.string.orderstate_waitpay;
		} else if ("2".equals(totalStatus)) {
			res = R.string.orderstate_service;
		} else if ("3".equals(totalStatus)) {
			res = R.string.orderstate_paysuccess;
		} else if ("4".equals(totalStatus)) {
			res = R.string.orderstate_commentsuccess;
		} else if ("5".equals(totalStatus)) {
			res = R.string.orderstate_cancel;
		} else if ("6".equals(totalStatus)) {
			res = R.string.orderstate_refunding;
		} else if ("7".equals(totalStatus)) {
			res = R.string.orderstate_refunded;
		} else {
			// Unknown codes, such as "0" or "8", return an empty string without reading resources.
			return "";
		}
		return context.getString(res);
	}
}
