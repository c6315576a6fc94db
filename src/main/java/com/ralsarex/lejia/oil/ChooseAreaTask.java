/*
 * Loads the province list from the app's string-array resources on a background thread, then shows
 * a list dialog on the reissue-address page on the main thread. Picking a province stores it in
 * provinceName, shows it in the area text and resets cityName and districtName to empty.
 */
package com.ralsarex.lejia.oil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.ralsarex.lejia.R;

/**
 * 选补卡寄送的省份：读出省份表后弹出选择框，选中的写到地址栏
 */
class ChooseAreaTask extends AsyncTask<Void, Void, String[]> {

	private final OilCardReisueAddressActivity activity;

	ChooseAreaTask(OilCardReisueAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String[] doInBackground(Void... params) {
		return activity.getResources().getStringArray(R.array.oil_reissue_provinces);
	}

	@Override
	protected void onPostExecute(final String[] provinces) {
		// The task can finish after the page has started closing, and showing a dialog on a
		// finishing activity can fail, so the result is dropped.
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle(R.string.text_choose_province)
				.setItems(provinces, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.provinceName = provinces[which];
						// City and district are cleared so that no choice made for an earlier
						// province stays paired with the new one.
						activity.cityName = "";
						activity.districtName = "";
						activity.areaText.setText(provinces[which]);
					}
				}).show();
	}
}
