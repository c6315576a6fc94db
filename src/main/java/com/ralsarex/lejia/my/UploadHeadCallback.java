/*
 * On a successful avatar upload, saves the returned icon address on the fragment's user and loads
 * it into the avatar image.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.UserPicture;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

/**
 * 上传头像成功：记下新头像地址并显示
 */
class UploadHeadCallback implements RequestListener<Object> {

	private final MyFragment fragment;

	UploadHeadCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		UserPicture picture = (UserPicture) response.getT();
		// Stops when the fragment is no longer attached to an activity, since its views may be
		// gone.
		if (picture == null || fragment.getActivity() == null) {
			return;
		}
		// The user may be null. The new image is still shown in that case.
		if (fragment.user != null) {
			fragment.user.setIcon(picture.getIcon());
		}
		ImageLoader2.getInstance().displayImage(picture.getIcon(), fragment.userPhoto);
	}
}
