/*
 * Stores the newly selected position as brandIndex on MycarMotifyVehicleModelActivity and resets
 * modelIndex to 0. The reset stops a second-level index from the previous choice being read
 * against the new one.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.huijia.ui.widget.choosewheel.OnWheelChangedListener;

/**
 * 车厂滚轮换了一项：记下选中的车厂，车系回到第一项
 */
class ModelWheelChangeListener implements OnWheelChangedListener {

	private final MycarMotifyVehicleModelActivity activity;

	ModelWheelChangeListener(MycarMotifyVehicleModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(ChooseWheelView wheel, int oldValue, int newValue) {
		activity.brandIndex = newValue;
		activity.modelIndex = 0;
	}
}
