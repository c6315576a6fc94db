/*
 * When deletion is confirmed, closes the delete dialog and asks the car activity to delete the
 * captured car.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

/**
 * 确认删除爱车：关闭对话框并删除
 */
class DeleteCarConfirmListener implements View.OnClickListener {

	private final MyCarActivity activity;
	private final CarContentBean car;

	DeleteCarConfirmListener(MyCarActivity activity, CarContentBean car) {
		this.activity = activity;
		this.car = car;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed before the delete request starts.
		activity.deleteDialog.dismiss();
		activity.deleteCar(car);
	}
}
