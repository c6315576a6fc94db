/*
 * Applies the commission query result: on success the activity's log list is replaced and the
 * adapter is notified. Every outcome stops the pull-to-refresh spinner and lets the activity
 * decide whether to show the empty view.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.CommissionLogVo;

import java.util.List;

/**
 * 返佣记录的结果：替换列表内容，结束刷新，列表为空时显示空页面
 */
class CommissionResponseCallback implements RequestListener<List<CommissionLogVo>> {

	private final CommissionActivity activity;

	CommissionResponseCallback(CommissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<CommissionLogVo>> request, Response<List<CommissionLogVo>> response) {
		// Clearing first makes a refresh replace the list; a null result leaves it empty.
		activity.logs.clear();
		if (response.getT() != null) {
			activity.logs.addAll(response.getT());
		}
		activity.logAdapter.notifyDataSetChanged();
		finish();
	}

	@Override
	public void onError(Request<List<CommissionLogVo>> request, RequestError error) {
		// On error the previous entries stay in the list.
		finish();
	}

	@Override
	public void onFailure(Request<List<CommissionLogVo>> request, int type) {
		finish();
	}

	/**
	 * Shared ending for all outcomes, so the spinner never stays running.
	 */
	private void finish() {
		activity.recordListView.onRefreshComplete();
		activity.showEmptyView();
	}
}
