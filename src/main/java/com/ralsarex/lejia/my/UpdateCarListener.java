/*
 * After a car edit succeeds, uploads the new photo if one was picked, then reloads the car list.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 修改爱车成功：换过图片时上传，再刷新本地的爱车列表
 */
class UpdateCarListener implements RequestListener<Object> {

	private final MyAddOrEditCarActivity activity;

	UpdateCarListener(MyAddOrEditCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// UploadCarPhotoListener clears photoChanged once an upload returns a picture.
		if (activity.photoChanged) {
			activity.uploadCarPhoto(activity.carPhotoBytes, activity.carInfo.getAutomobileId(), activity.photoSuffix);
		}
		activity.loadCarList();
	}
}
