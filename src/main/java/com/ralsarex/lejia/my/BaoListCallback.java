/*
 * Handles pages of the phone-fee treasure detail list. The first page starts a new list and later
 * pages append to it. After that it shows either the list or an empty view; stopLoading is called
 * directly on the empty path and on both error paths.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.BaoListBean;
import com.ralsarex.lejia.bean.my.responsebean.DetailBean;

import java.util.ArrayList;

/**
 * 话费宝收支明细：第一页替换明细，之后各页追加；没有明细时显示空页面
 */
class BaoListCallback implements RequestListener<BaoListBean> {

	private final MyHuaFeiBaoActivity activity;

	BaoListCallback(MyHuaFeiBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<BaoListBean> request, Response<BaoListBean> response) {
		// Stored even when null, so the activity's last response is always the latest one.
		activity.baoList = response.getT();
		// Example: on the first page the list is recreated, so an old 20 entries plus 10 new ones
		// give 10, not 30; on a later page they give 30. It is also recreated when still null.
		if (activity.firstPage.equals(activity.pageIndex) || activity.details == null) {
			activity.details = new ArrayList<DetailBean>();
		}
		if (activity.baoList != null && activity.baoList.getContent() != null) {
			activity.details.addAll(activity.baoList.getContent());
		}
		// Empty means no page so far had content, not only that the latest page was empty.
		if (activity.details.isEmpty()) {
			activity.detailList.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.stopLoading();
		} else {
			activity.showDetailList();
		}
	}

	@Override
	public void onError(Request<BaoListBean> request, RequestError error) {
		activity.stopLoading();
	}

	@Override
	public void onFailure(Request<BaoListBean> request, int type) {
		activity.stopLoading();
	}
}
