/*
 * Finishes moving one service between the two grids once its fly-over animation ends. It removes
 * the moving view and its overlay, settles both adapters, then leaves edit mode. Each adapter
 * shows its role through flags: the one with removal disabled is the source and drops the item at
 * position, and the one with adding disabled is the target and is refreshed so its new item
 * appears.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.ralsarex.lejia.home.ui.activity.adapter.ServiceAdapter;

/**
 * 移动动画结束：去掉浮层，从移出的一方删去该项，显示加入的一方新加的项
 */
class MoveAnimationListener implements Animation.AnimationListener {

	private final AllServiceActivity activity;
	private final ViewGroup overlay;
	private final View moveView;
	private final int position;

	MoveAnimationListener(AllServiceActivity activity, ViewGroup overlay, View moveView, int position) {
		this.activity = activity;
		this.overlay = overlay;
		this.moveView = moveView;
		this.position = position;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		overlay.removeView(moveView);
		ViewGroup parent = (ViewGroup) overlay.getParent();
		if (parent != null) {
			parent.removeView(overlay);
		}
		finishMove(activity.myServiceAdapter);
		finishMove(activity.moreServiceAdapter);
		// Reset only after both adapters are settled, ending the state that MyHandler's message 1
		// set.
		activity.editMode = false;
	}

	private void finishMove(ServiceAdapter adapter) {
		if (!adapter.isRemoveEnabled()) {
			adapter.setRemoveEnabled(true);
			adapter.removeService(position);
		}
		if (!adapter.isAddEnabled()) {
			adapter.setAddEnabled(true);
			adapter.notifyDataSetChanged();
		}
	}
}
