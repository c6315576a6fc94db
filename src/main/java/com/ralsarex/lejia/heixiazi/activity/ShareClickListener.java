/*
 * One share-button listener for two screens. Built with a CarMapActivity it shares the position;
 * built with a DriveScoreActivity it shares a screenshot as an image only.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.share.ShareHelper;

/**
 * 分享：地图页分享车辆位置，驾驶评分页截取当前页面分享
 */
class ShareClickListener implements View.OnClickListener {

	private CarMapActivity mapActivity;
	private DriveScoreActivity scoreActivity;

	ShareClickListener(CarMapActivity activity) {
		this.mapActivity = activity;
	}

	ShareClickListener(DriveScoreActivity activity) {
		this.scoreActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each constructor sets just one of the two fields, so a non-null map activity selects the
		// map branch.
		if (mapActivity != null) {
			mapActivity.sharePosition();
			return;
		}
		Bitmap image = CommonUtils.takeScreenshot(scoreActivity);
		// If the screenshot is null, nothing is shared and no message is shown.
		if (image != null) {
			ShareHelper shareHelper = new ShareHelper(scoreActivity);
			shareHelper.setImageOnly(true);
			shareHelper.share(null, null, null, image, null);
		}
	}
}
