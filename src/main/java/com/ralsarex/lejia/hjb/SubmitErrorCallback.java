/*
 * When the top-up result query fails, closes the loading dialog if it is showing and shows the
 * failure reason as a toast.
 */
package com.ralsarex.lejia.hjb;

import android.text.TextUtils;

import com.ralsarex.framework.net.AsyncOnFailure;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 查询转入结果失败：关闭等待，提示原因
 */
class SubmitErrorCallback implements AsyncOnFailure {

	private final ZhuanRuActivity activity;

	SubmitErrorCallback(ZhuanRuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int rspType, String failureMsg) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		// A null or empty failure message falls back to the generic failure text.
		CommonUtils.showToast(activity, TextUtils.isEmpty(failureMsg) ? "转入失败" : failureMsg);
	}
}
