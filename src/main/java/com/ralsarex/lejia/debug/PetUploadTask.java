/*
 * Sends an upload request from the debug page through a RequestExecutor.
 */
package com.ralsarex.lejia.debug;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.bean.debug.responsebean.ResMessage;

/**
 * 上传图片的请求：结果交给调试页
 */
class PetUploadTask implements Runnable {

	private final DebugActivity activity;
	private final Request<ResMessage> request;

	PetUploadTask(DebugActivity activity, Request<ResMessage> request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void run() {
		// The debug activity serves both as the executor's context and as the second argument to
		// execute.
		new RequestExecutor(activity).execute(request, activity);
	}
}
