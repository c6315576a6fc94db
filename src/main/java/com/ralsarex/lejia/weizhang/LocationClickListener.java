/*
 * City field tap handler: opens the city picker with the field's current text as cityName. It uses
 * request code 1 so the activity's result handling can tell which reply this is.
 */
package com.ralsarex.lejia.weizhang;

import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.home.ui.activity.CityActivity;

/**
 * 点查询城市：打开城市列表，选好的城市带回本页
 */
class LocationClickListener implements View.OnClickListener {

	private final WZDetailActivity activity;

	LocationClickListener(WZDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CityActivity.class);
		// The clicked view must be a TextView.
		intent.putExtra("cityName", ((android.widget.TextView) v).getText().toString());
		activity.startActivityForResult(intent, 1);
	}
}
