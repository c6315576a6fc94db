/*
 * Handles the coupon list request for the red-packet fragment. On success the fragment's coupon
 * list is replaced and shown, with a tip when it is empty. On error or failure only the list's
 * refresh and load-more indicators are stopped.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.xiche.responsebean.CouponListVO;

/**
 * 红包券列表：显示红包券，没有时给出提示
 */
class CouponCallback implements RequestListener<CouponListVO> {

	private final WashCardRedPackFragment fragment;

	CouponCallback(WashCardRedPackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<CouponListVO> request, Response<CouponListVO> response) {
		// Ignores the result when the fragment is no longer attached.
		if (fragment.getActivity() == null) {
			return;
		}
		// Clears first so a reload replaces rather than appends; missing content leaves the list
		// empty.
		fragment.coupons.clear();
		if (response.getT() != null && response.getT().getContent() != null) {
			fragment.coupons.addAll(response.getT().getContent());
		}
		fragment.showCoupons();
		if (fragment.coupons.isEmpty()) {
			// The tip is added only after showCoupons has run with the empty list.
			fragment.showNoRedpackTip();
		}
	}

	@Override
	public void onError(Request<CouponListVO> request, RequestError error) {
		stop();
	}

	@Override
	public void onFailure(Request<CouponListVO> request, int type) {
		stop();
	}

	private void stop() {
		// The list view may not exist yet, so the indicators are stopped only when it does.
		if (fragment.listView != null) {
			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
		}
	}
}
