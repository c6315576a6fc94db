/*
 * Rebinds MycarModelTwoActivity's model wheel to the newly selected item's entries when the brand
 * wheel changes outside a drag. While BrandChangeListener has dataReady set, changes are ignored
 * and the rebind happens when the drag stops.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.huijia.ui.widget.choosewheel.OnWheelChangedListener;

/**
 * 排量滚轮换了一项（不在拖动中时）：车款滚轮换成该排量的车款
 */
class BrandSelectListener implements OnWheelChangedListener {

	private final MycarModelTwoActivity activity;

	BrandSelectListener(MycarModelTwoActivity activity) {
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
