/*
 * Applies a successful unfavorite on the detail screen. The activity's favorite flag goes false,
 * the button returns to the not-favorited background, the local collection record is updated for
 * the current commodityId, and a toast confirms it. The failure paths do nothing, so the screen
 * keeps showing the goods as favorited.
 */
package com.ralsarex.lejia.lejiaquan;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;

/**
 * 已取消收藏：收藏按钮恢复，并从本地收藏表删除
 */
class RemoveFavoriteCallback implements RequestCallback<Object> {

	private final LejiaquanDetailActivity activity;

	RemoveFavoriteCallback(LejiaquanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		activity.isFavorite = false;
		activity.favoriteButton.setBackgroundResource(R.drawable.wb_detail_collection);
		// Uses commodityId as read from the activity when the reply arrives.
		activity.updateCollection(false, activity.commodityId);
		activity.showToast("已取消收藏");
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<Object> request) {
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
	}
}
