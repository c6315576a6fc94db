/*
 * Replaces the settlement screen's coupon list with the coupons the server returned, stores their
 * count in daijinquanCount and calls refreshViews. Failure, parse errors and transport errors
 * leave the previous list and count as they were.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;

import java.util.ArrayList;

/**
 * 取到本单可用的券：记下数量，有券时代金券一栏可点
 */
class CouponQueryCallback implements RequestCallback<ArrayList<GroupPurchaseCouponVOBean>> {

	private final OrderXicheCommitJiesuanActivity activity;

	CouponQueryCallback(OrderXicheCommitJiesuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ArrayList<GroupPurchaseCouponVOBean>> request,
			Response<ArrayList<GroupPurchaseCouponVOBean>> response) {
		// The list is cleared before the refill, so a repeated query never stacks duplicates, and
		// a null body leaves it empty.
		activity.couponList.clear();
		if (response.getT() != null) {
			activity.couponList.addAll(response.getT());
		}
		// The count is taken after the refill, so it always matches the list. Example: three
		// coupons give 3, and a null body gives 0.
		activity.daijinquanCount = activity.couponList.size();
		activity.refreshViews();
	}

	@Override
	public void onFailure(Request<ArrayList<GroupPurchaseCouponVOBean>> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<ArrayList<GroupPurchaseCouponVOBean>> request) {
	}

	@Override
	public void onError(Request<ArrayList<GroupPurchaseCouponVOBean>> request, int errorCode) {
	}
}
