/*
 * Rebinds MycarModelOneActivity's model wheel to the models of the newly selected item when the
 * brand wheel changes outside a drag. While BrandStopListener has dataReady set, changes are
 * ignored and the rebind happens when the drag stops.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.huijia.ui.widget.choosewheel.OnWheelChangedListener;

/**
 * 车系滚轮换了一项（不在拖动中时）：型号滚轮换成该车系的型号
 */
class BrandScrollListener implements OnWheelChangedListener {

	private final MycarModelOneActivity activity;

	BrandScrollListener(MycarModelOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(ChooseWheelView wheel, int oldValue, int newValue) {
		// A null entry at newValue means nothing to show, so the wheel keeps its items.
		if (!activity.dataReady && activity.modelNames[newValue] != null) {
			activity.bindWheel(activity.modelWheel, activity.modelNames, newValue);
		}
	}
}
