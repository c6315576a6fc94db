/*
 * Handles the reply to a box bind or unbind request. On success it starts the QueryCarList and
 * QueryBoxList services, shows the toast for the given message id, returns RESULT_OK to the caller
 * and closes the activity. A failure, parse error or error code does nothing here, so the page
 * stays open.
 */
package com.ralsarex.lejia.heixiazi;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.pub.ui.activity.QueryBoxList;
import com.ralsarex.lejia.pub.ui.activity.QueryCarList;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 绑定或解绑盒子成功：重新取来车辆和盒子列表，提示后关闭页面
 */
class BindResponseCallback implements RequestCallback<Object> {

	private final BindBoxByQrcodeActivity activity;
	/**
	 * String resource id for the success toast, passed in by the caller so that one class serves
	 * both binding and unbinding.
	 */
	private final int messageId;

	BindResponseCallback(BindBoxByQrcodeActivity activity, int messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		activity.startService(new Intent(activity, QueryCarList.class));
		activity.startService(new Intent(activity, QueryBoxList.class));
		CommonUtils.showToast(activity, messageId);
		activity.setResult(android.app.Activity.RESULT_OK);
		activity.finish();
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
