/*
 * Handles a finished car-photo upload by writing the returned picture address into the car being
 * edited.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.UserPicture;

/**
 * 爱车图片上传成功：记下图片地址
 */
class UploadCarPhotoListener implements RequestListener<Object> {

	private final MyAddOrEditCarActivity activity;

	UploadCarPhotoListener(MyAddOrEditCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		UserPicture picture = (UserPicture) response.getT();
		// Only a non-null picture clears photoChanged. An empty response leaves the flag set, so
		// UpdateCarListener uploads the photo again after the next successful save.
		if (picture != null) {
			activity.carInfo.setPhoto(picture.getIcon());
			activity.photoChanged = false;
		}
	}
}
