/*
 * Builds up pages of coupons on MyVouchersActivity, with the page number kept as a string in
 * pageParam. Success stores the result, advances pageParam and redraws the list. Error and failure
 * only call stopListLoading.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;
import com.ralsarex.lejia.bean.my.responsebean.QueryBean;

import java.util.ArrayList;

/**
 * 优惠券列表：第一页替换列表，之后各页追加，记下下一页页码后刷新列表
 */
class VouchersQueryCallback implements RequestListener<QueryBean> {

	private final MyVouchersActivity activity;

	VouchersQueryCallback(MyVouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<QueryBean> request, Response<QueryBean> response) {
		activity.queryResult = response.getT();
		// pageParam must hold a decimal integer, or parseInt throws NumberFormatException.
		int page = Integer.parseInt(activity.pageParam);
		// The list starts over when this was the start page or when no list is stored yet.
		if (activity.startPage.equals(activity.pageParam) || activity.coupons == null) {
			activity.coupons = new ArrayList<GroupPurchaseCouponVOBean>();
		}
		if (activity.queryResult != null && activity.queryResult.getContent() != null) {
			activity.coupons.addAll(activity.queryResult.getContent());
		}
		activity.currentPage = page;
		// Example: after pageParam "1", currentPage is 1 and pageParam is "2". Error and failure
		// leave both unchanged.
		activity.pageParam = String.valueOf(page + 1);
		activity.refreshList();
	}

	@Override
	public void onError(Request<QueryBean> request, RequestError error) {
		activity.stopListLoading();
	}

	@Override
	public void onFailure(Request<QueryBean> request, int type) {
		activity.stopListLoading();
	}
}
