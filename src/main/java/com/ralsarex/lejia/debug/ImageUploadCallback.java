/*
 * Posts the upload task onto the UI thread, so the request is sent from there.
 */
package com.ralsarex.lejia.debug;

/**
 * 后台任务：把上传请求交到界面线程发出
 */
class ImageUploadCallback implements Runnable {

	private final DebugActivity activity;
	private final PetUploadTask task;

	ImageUploadCallback(DebugActivity activity, PetUploadTask task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public void run() {
		activity.runOnUiThread(task);
	}
}
