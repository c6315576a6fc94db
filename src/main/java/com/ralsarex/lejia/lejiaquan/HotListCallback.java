/*
 * Replaces the fragment's hot-goods list with the response and ends the pull-to-refresh.
 */
package com.ralsarex.lejia.lejiaquan;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.LjqBean;

/**
 * 取到热门商品：替换列表，结束下拉；没有商品时显示空页面
 */
class HotListCallback implements RequestCallback<LjqBean> {

	private final LejiaquanFragment fragment;

	HotListCallback(LejiaquanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<LjqBean> request, Response<LjqBean> response) {
		// A fragment no longer attached to an activity is skipped, here and in finish.
		if (fragment.getActivity() == null) {
			return;
		}
		// The list is cleared first, so a null result or null content leaves it empty.
		fragment.goodsList.clear();
		if (response.getT() != null && response.getT().getContent() != null) {
			fragment.goodsList.addAll(response.getT().getContent());
		}
		// The adapter reads goodsList directly, so a notify is enough to redraw.
		fragment.adapter.notifyDataSetChanged();
		finish();
	}

	/**
	 * On failure the old list stays, but the refresh still ends.
	 */
	@Override
	public void onFailure(Request<LjqBean> request, RequestError error) {
		finish();
	}

	@Override
	public void onParseError(Request<LjqBean> request) {
		finish();
	}

	@Override
	public void onError(Request<LjqBean> request, int errorCode) {
		finish();
	}

	/**
	 * Every outcome ends here, so the refresh spinner always stops and showEmptyView is called.
	 */
	private void finish() {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.listView.onRefreshComplete();
		fragment.showEmptyView();
	}
}
