/*
 * Applies a membership card query result. On success the activity's card list is cleared and
 * refilled in place, then the adapter is told to redraw. Success, error and failure all end the
 * same way, so the refresh spinner always stops and the empty view is updated.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.MemberCardVO;

import java.util.List;

/**
 * 会员卡列表的结果：替换列表内容，结束刷新，没有卡时显示空页面
 */
class MemberCardsResponseListener implements RequestListener<List<MemberCardVO>> {

	private final MyMemberCardsActivity activity;

	MemberCardsResponseListener(MyMemberCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<MemberCardVO>> request, Response<List<MemberCardVO>> response) {
		// The list is cleared even when the body is null, so an empty response leaves no cards and
		// the empty view can show.
		activity.cards.clear();
		if (response.getT() != null) {
			activity.cards.addAll(response.getT());
		}
		activity.cardAdapter.notifyDataSetChanged();
		finish();
	}

	@Override
	public void onError(Request<List<MemberCardVO>> request, RequestError error) {
		finish();
	}

	@Override
	public void onFailure(Request<List<MemberCardVO>> request, int type) {
		finish();
	}

	private void finish() {
		activity.cardListView.onRefreshComplete();
		activity.showEmptyView();
	}
}
