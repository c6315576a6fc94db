/*
 * Handles the reply to an add-car request. On any outcome it dismisses the activity's loading
 * dialog. On success it copies the new car's server id into the activity's car info, uploads the
 * photo the user chose to that id if there is one, and then reloads the car list.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

/**
 * 添加爱车成功：记下新车编号，选过图片时上传到这辆车，再刷新本地的爱车列表
 */
class AddCarListener implements RequestListener<CarContentBean> {

	private final MyAddOrEditCarActivity activity;

	AddCarListener(MyAddOrEditCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<CarContentBean> request, Response<CarContentBean> response) {
		dismissLoading();
		CarContentBean car = response.getT();
		// A null body skips the id update and the photo upload, but the car list is still reloaded
		// below.
		if (car != null) {
			// The id is stored before the upload so that the activity's car info now refers to the
			// saved car.
			activity.carInfo.setAutomobileId(car.getAutomobileId());
			if (activity.photoChanged) {
				// The photo bytes and suffix are read from the activity, so they must still hold
				// the picture chosen before the save.
				activity.uploadCarPhoto(activity.carPhotoBytes, car.getAutomobileId(), activity.photoSuffix);
			}
		}
		activity.loadCarList();
	}

	@Override
	public void onError(Request<CarContentBean> request, RequestError error) {
		dismissLoading();
	}

	@Override
	public void onFailure(Request<CarContentBean> request, int type) {
		dismissLoading();
	}

	/**
	 * Checks isShowing so that dismissing a dialog that was never shown or is already closed is
	 * skipped.
	 */
	private void dismissLoading() {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
