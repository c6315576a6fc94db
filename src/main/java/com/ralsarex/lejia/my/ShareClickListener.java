/*
 * Click handler that captures the activity with CommonUtils.takeScreenshot. When that returns a
 * bitmap, it shares the bitmap through a new ShareHelper set to image-only and passes null for
 * every other share argument.
 */
package com.ralsarex.lejia.my;

import android.graphics.Bitmap;
import android.view.View;

import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.share.ShareHelper;

/**
 * 我的返佣分享：截取当前页面分享出去
 */
class ShareClickListener implements View.OnClickListener {

	private final CommissionActivity activity;

	ShareClickListener(CommissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bitmap image = CommonUtils.takeScreenshot(activity);
		if (image != null) {
			ShareHelper shareHelper = new ShareHelper(activity);
			shareHelper.setImageOnly(true);
			shareHelper.share(null, null, null, image, null);
		}
	}
}
