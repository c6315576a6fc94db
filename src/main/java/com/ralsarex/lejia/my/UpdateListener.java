/*
 * Receives the update-check result from the Umeng update SDK and shows a toast saying either that
 * a newer version exists or that the app is current.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * 检查更新的结果：提示有新版本或已是最新版本
 */
class UpdateListener implements UmengUpdateListener {

	private final MySettingActivity activity;

	UpdateListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Any status other than Yes or No shows no toast.
		if (updateStatus == UpdateStatus.Yes) {
			CommonUtils.showToast(activity, R.string.has_new_version);
		} else if (updateStatus == UpdateStatus.No) {
			CommonUtils.showToast(activity, R.string.is_latest_version);
		}
	}
}
