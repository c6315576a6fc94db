/*
 * Handles the result of saving the user's service order. On success it caches myServices as JSON
 * under "myService", clears changed, returns RESULT_OK and finishes. On error it only shows the
 * error message and leaves the page open.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 保存成功：缓存新的“我的服务”，返回首页刷新
 */
class SaveServicesCallback implements RequestListener<Object> {

	private final AllServiceActivity activity;

	SaveServicesCallback(AllServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		CacheUtils.putString("myService", JSON.toJSONString(activity.myServices));
		// Cleared before finishing so the activity no longer treats the list as unsaved.
		activity.changed = false;
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onError(Request<Object> request, RequestError error) {
		CommonUtils.showToast(activity, error.getMessage());
	}
}
