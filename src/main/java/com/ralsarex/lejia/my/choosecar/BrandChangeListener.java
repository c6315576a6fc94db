/*
 * Rebinds MycarModelTwoActivity's model wheel from its brand wheel only when a drag ends. It sets
 * the activity's shared dataReady flag while dragging and clears it when scrolling stops.
 * BrandSelectListener checks that flag and skips rebinding while it is set.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.huijia.ui.widget.choosewheel.OnWheelScrollListener;

/**
 * 排量滚轮拖动中不换车款，停下后车款滚轮换成所停排量的车款
 */
class BrandChangeListener implements OnWheelScrollListener {

	private final MycarModelTwoActivity activity;

	BrandChangeListener(MycarModelTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(ChooseWheelView wheel) {
		// Here true means a drag is in progress, which mutes BrandSelectListener.
		activity.dataReady = true;
	}

	@Override
	public void onScrollingFinished(ChooseWheelView wheel) {
		// Cleared before rebinding so that later single-step changes rebind again.
		activity.dataReady = false;
		int index = activity.brandWheel.getCurrentItem();
		// A null entry means nothing to show for that position, so the model wheel keeps its
		// current items.
		if (activity.modelNames[index] != null) {
			activity.bindWheel(activity.modelWheel, activity.modelNames, index);
		}
	}
}
