/*
 * Receives the result of the cheats list request and hands it to the activity: a non-empty list
 * becomes contentList and is shown, while a null or empty one shows the no-data view. A network
 * failure, a parse error and an error code all fall back to the activity's cached copy, so the
 * three failure paths behave the same.
 */
package com.ralsarex.lejia.discover;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.discover.responsebean.CmsContentVO;

import java.util.ArrayList;

/**
 * 避坑指南返回：列出；请求失败时显示缓存的内容
 */
class CheatsResponseCallback implements RequestCallback<ArrayList<CmsContentVO>> {

	private final DiscorCheatsListActivity activity;

	CheatsResponseCallback(DiscorCheatsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ArrayList<CmsContentVO>> request, Response<ArrayList<CmsContentVO>> response) {
		ArrayList<CmsContentVO> list = response.getT();
		// Null and empty are treated alike, and contentList keeps its previous value in that case.
		if (list == null || list.isEmpty()) {
			activity.showNoData();
			return;
		}
		// contentList is replaced rather than appended to, because the cheats list arrives whole
		// in one response.
		activity.contentList = list;
		activity.showList();
	}

	@Override
	public void onFailure(Request<ArrayList<CmsContentVO>> request, RequestError error) {
		activity.loadCachedData();
	}

	@Override
	public void onParseError(Request<ArrayList<CmsContentVO>> request) {
		activity.loadCachedData();
	}

	@Override
	public void onError(Request<ArrayList<CmsContentVO>> request, int errorCode) {
		activity.loadCachedData();
	}
}
