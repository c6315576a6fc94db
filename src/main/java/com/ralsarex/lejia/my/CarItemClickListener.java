/*
 * Handles a tap on a car in the list. If the list was opened from the question page, it opens a
 * question page with that car and closes the list. Otherwise it opens the edit page for the car.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.question.QuestionAskActivity;

/**
 * 点击爱车：从提问页来选车时把这辆车带回提问页，否则带着这辆车打开编辑页
 */
class CarItemClickListener implements AdapterView.OnItemClickListener {

	private final MyCarActivity activity;

	CarItemClickListener(MyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Guards against taps that arrive while the list is null or outside its range, such as a
		// header or footer row.
		if (activity.cars == null || position < 0 || position >= activity.cars.size()) {
			return;
		}
		if ("question_ask".equals(activity.flag)) {
			// A new question page is started with the car rather than returning a result, and the
			// list closes itself.
			Intent back = new Intent(activity, QuestionAskActivity.class);
			back.putExtra("CarContentBean", activity.cars.get(position));
			activity.startActivity(back);
			activity.finish();
			return;
		}
		Intent intent = new Intent(activity, MyAddOrEditCarActivity.class);
		// The same "CarContentBean" extra key is used on both paths.
		intent.putExtra("CarContentBean", activity.cars.get(position));
		activity.launch(intent);
	}
}
