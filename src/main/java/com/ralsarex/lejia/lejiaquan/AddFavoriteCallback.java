/*
 * Marks the detail page's item as a favorite once the add request succeeds.
 */
package com.ralsarex.lejia.lejiaquan;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;

/**
 * 已收藏：收藏按钮变为已收藏，并记到本地收藏表
 */
class AddFavoriteCallback implements RequestCallback<Object> {

	private final LejiaquanDetailActivity activity;

	AddFavoriteCallback(LejiaquanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// The flag, the button image and the local collection record are all updated together, so
		// the page and local storage agree.
		activity.isFavorite = true;
		activity.favoriteButton.setBackgroundResource(R.drawable.wb_detail_collectioned);
		activity.updateCollection(true, activity.commodityId);
		activity.showToast("收藏成功");
	}

	/**
	 * Failures, parse errors and error codes are ignored, so the flag and button stay unfavorited.
	 */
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
