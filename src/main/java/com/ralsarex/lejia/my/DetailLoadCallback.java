/*
 * Handles a page of fuel-treasure detail records. The first page, or the case of no list yet,
 * starts a new list, and later pages are appended. An empty result shows the no-data layout and
 * stops the list's refresh, otherwise the list is redrawn. Errors and failures only stop the
 * refresh.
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
 * 加油宝明细：第一页替换明细，之后各页追加；没有明细时显示空页面
 */
class DetailLoadCallback implements RequestListener<BaoListBean> {

	private final MyJiaYouBaoActivity activity;

	DetailLoadCallback(MyJiaYouBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<BaoListBean> request, Response<BaoListBean> response) {
		activity.baoList = response.getT();
		// pageNo "0" starts over, so page 0 replaces the entries while page "2" adds to the list
		// already held.
		if ("0".equals(activity.pageNo) || activity.detailList == null) {
			activity.detailList = new ArrayList<DetailBean>();
		}
		// A null result or null content adds nothing, so a failed later page keeps the entries
		// already loaded.
		if (activity.baoList != null && activity.baoList.getContent() != null) {
			activity.detailList.addAll(activity.baoList.getContent());
		}
		// With no entries the list update is skipped and the refresh is stopped directly.
		if (activity.detailList.isEmpty()) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.stopListRefresh();
		} else {
			activity.noDataLayout.setVisibility(View.GONE);
			activity.updateDetailList();
		}
	}

	@Override
	public void onError(Request<BaoListBean> request, RequestError error) {
		activity.stopListRefresh();
	}

	@Override
	public void onFailure(Request<BaoListBean> request, int type) {
		activity.stopListRefresh();
	}
}
