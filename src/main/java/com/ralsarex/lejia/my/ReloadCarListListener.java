/*
 * On a successful car-list response, this handler does four things in order. It deletes the stored
 * CarContentBean rows through deleteByWhere and saves each returned car. It starts the
 * QueryCarList and QueryBoxList services. It shows the car-saved toast. Finally it sets RESULT_OK
 * and finishes the activity.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;

import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.pub.ui.activity.QueryBoxList;
import com.ralsarex.lejia.pub.ui.activity.QueryCarList;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.List;

/**
 * 保存爱车后的列表：存入本地（其他页面从本地读取车辆），重新取来车辆和盒子列表，提示保存成功并关闭页面
 */
class ReloadCarListListener implements RequestListener<List<CarContentBean>> {

	private final MyAddOrEditCarActivity activity;

	ReloadCarListListener(MyAddOrEditCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<CarContentBean>> request, Response<List<CarContentBean>> response) {
		DbManager database = VehicleApp.getInstance().getDatabase();
		// When the application returns no database, a handle is created directly with the activity
		// as context.
		if (database == null) {
			database = DbManager.create(activity, "MARACANA_DB.db", true);
		}
		// With a null list nothing is deleted or saved, but the services, the toast and the finish
		// still run.
		if (response.getT() != null) {
			database.deleteByWhere(CarContentBean.class, "");
			for (CarContentBean car : response.getT()) {
				database.save(car);
			}
		}
		activity.startService(new Intent(activity, QueryCarList.class));
		activity.startService(new Intent(activity, QueryBoxList.class));
		CommonUtils.showToast(activity, R.string.tip_car_saved);
		// The result is set before finish so the calling page receives RESULT_OK.
		activity.setResult(MyAddOrEditCarActivity.RESULT_OK);
		activity.finish();
	}
}
