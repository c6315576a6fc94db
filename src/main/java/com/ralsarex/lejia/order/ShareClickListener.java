/*
 * Shares the just-reviewed product through ShareHelper, preferring the share URL stored earlier by
 * ShareUrlResultCallback.
 */
package com.ralsarex.lejia.order;

import android.view.View;

import com.ralsarex.lejia.share.ShareHelper;

/**
 * 分享刚评价的商品；还没取到分享地址时用商品页地址
 */
class ShareClickListener implements View.OnClickListener {

	private final OrderYhqCommentFinishedActivity activity;

	ShareClickListener(OrderYhqCommentFinishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = activity.shareText;
		// shareText stays null until that fetch succeeds with a non-empty value, so early taps
		// fall back to the goods page for commodityId.
		if (url == null) {
			url = "http://static.carapp.example/share/goods.html?id=" + activity.commodityId;
		}
		new ShareHelper(activity).share(null, activity.productName, url, null, null);
	}
}
