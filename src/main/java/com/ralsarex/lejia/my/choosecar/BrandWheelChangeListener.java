/*
 * Refills MycarMotifyVehicleModelActivity's model wheel with the seriesNames entry for the newly
 * selected item, on every change. Unlike the wheel listeners of the other screens, it checks no
 * drag flag.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.huijia.ui.widget.choosewheel.OnWheelChangedListener;

/**
 * 车厂滚轮换了一项：车系滚轮换成该车厂的车系
 */
class BrandWheelChangeListener implements OnWheelChangedListener {

	private final MycarMotifyVehicleModelActivity activity;

	BrandWheelChangeListener(MycarMotifyVehicleModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(ChooseWheelView wheel, int oldValue, int newValue) {
		// A null entry leaves the model wheel as it is.
		if (activity.seriesNames[newValue] != null) {
			activity.setupWheel(activity.modelWheel, activity.seriesNames, newValue);
		}
	}
}
