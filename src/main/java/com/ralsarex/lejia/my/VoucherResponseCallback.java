/*
 * Handles one page of vouchers for either the usable or the unusable tab. It fills that tab's list
 * on the activity, and updates the adapter and pull-up state only while that tab is showing. On
 * error or failure it asks the activity to roll that tab's page counter back.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;

import java.util.ArrayList;

/**
 * 团购券列表的结果：按可用/不可用放进各自列表（第一页替换，之后追加），当前页签的列表刷新显示
 */
class VoucherResponseCallback implements RequestListener<ArrayList<GroupPurchaseCouponVOBean>> {

	private final MyVoucherActivity activity;
	/**
	 * Selects which list, page counter and tab (0 for usable, 1 for unusable) this callback
	 * serves.
	 */
	private final boolean isUsable;

	VoucherResponseCallback(MyVoucherActivity activity, boolean isUsable) {
		this.activity = activity;
		this.isUsable = isUsable;
	}

	@Override
	public void onSuccess(Request<ArrayList<GroupPurchaseCouponVOBean>> request,
			Response<ArrayList<GroupPurchaseCouponVOBean>> response) {
		ArrayList<GroupPurchaseCouponVOBean> list = isUsable ? activity.usableVouchers : activity.unusableVouchers;
		int page = isUsable ? activity.usablePage : activity.unusablePage;
		if (page == 0) {
			list.clear();
		}
		if (response.getT() != null) {
			list.addAll(response.getT());
		}
		int tab = isUsable ? 0 : 1;
		// A response for a hidden tab still fills its list but leaves the adapter alone.
		if (activity.currentTab == tab) {
			activity.adapter.setDataList(list, tab);
			// Pull-up stays on only if the page held at least 5 items. A shorter or null page is
			// treated as the last one.
			activity.voucherListView.setPullLoadEnabled(response.getT() != null && response.getT().size() >= 5);
		}
		activity.voucherListView.onRefreshComplete();
		activity.showEmptyView();
	}

	@Override
	public void onError(Request<ArrayList<GroupPurchaseCouponVOBean>> request, RequestError error) {
		activity.rollbackPage(isUsable);
	}

	@Override
	public void onFailure(Request<ArrayList<GroupPurchaseCouponVOBean>> request, int type) {
		activity.rollbackPage(isUsable);
	}
}
