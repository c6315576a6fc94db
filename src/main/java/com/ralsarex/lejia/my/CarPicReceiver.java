/*
 * Receives the chosen car model as a broadcast, copies the brand, factory and series ids and names
 * into the add-or-edit page's car info, and shows the brand and series.
 */
package com.ralsarex.lejia.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 选好车型的广播：把品牌、车厂、车系记到爱车信息并显示
 */
class CarPicReceiver extends BroadcastReceiver {

	private final MyAddOrEditCarActivity activity;

	CarPicReceiver(MyAddOrEditCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.carInfo.setBrandId(intent.getStringExtra("brandId"));
		activity.carInfo.setCarBrand(intent.getStringExtra("brandName"));
		activity.carInfo.setFactoryId(intent.getStringExtra("factoryId"));
		activity.carInfo.setCarFactory(intent.getStringExtra("carFactory"));
		activity.carInfo.setSeriesId(intent.getStringExtra("seriesId"));
		activity.carInfo.setCarSeries(intent.getStringExtra("carSeries"));
		// The label shows the brand and series joined by a space, read back from carInfo after the
		// setters run.
		activity.carTypeView.setText(activity.carInfo.getCarBrand() + " " + activity.carInfo.getCarSeries());
	}
}
