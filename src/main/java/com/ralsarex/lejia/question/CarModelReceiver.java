/*
 * Copies brand, factory and series from the broadcast extras into the activity's carFilter, then
 * reloads the questions; a missing extra sets that field to null.
 */
package com.ralsarex.lejia.question;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 选好车型的广播：按该车型重新查询同车型问题
 */
class CarModelReceiver extends BroadcastReceiver {

	private final CarModelQuestionActivity activity;

	CarModelReceiver(CarModelQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.carFilter.setBrandName(intent.getStringExtra("brandName"));
		activity.carFilter.setFactoryName(intent.getStringExtra("carFactory"));
		activity.carFilter.setSeriesName(intent.getStringExtra("carSeries"));
		// Reset before loading so the new filter starts from the first page.
		activity.page = "0";
		activity.loadQuestions(true, true);
	}
}
