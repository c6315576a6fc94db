/*
 * Rebinds MycarModelOneActivity's model wheel from its brand wheel only when a drag ends. It sets
 * the shared dataReady flag while dragging and clears it when scrolling stops. BrandScrollListener
 * checks that flag and skips rebinding while it is set.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.huijia.ui.widget.choosewheel.OnWheelScrollListener;

/**
 * 车系滚轮拖动中不换型号，停下后型号滚轮换成所停车系的型号
 */
class BrandStopListener implements OnWheelScrollListener {

	private final MycarModelOneActivity activity;

	BrandStopListener(MycarModelOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(ChooseWheelView wheel) {
		// Here true means a drag is in progress, which mutes BrandScrollListener.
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
