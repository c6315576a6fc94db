/*
 * Keeps one fragment visible in a container to match the checked radio button, pairing the i-th
 * child of the group with the i-th fragment by position. The constructor registers itself on the
 * group and shows tab 0. Each later check goes through onCheckedChanged to showTab, which builds
 * one transaction that adds, shows and hides fragments.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 页签切换：单选组中第 i 个按钮选中时，容器里只显示第 i 个 Fragment
 */
class TabSwitcher implements RadioGroup.OnCheckedChangeListener {

	/**
	 * 切换到第 index 个页签
	 */
	interface OnTabSelectListener {
		void onTabSelected(int index);
	}

	private final FragmentActivity activity;
	private final List<Fragment> fragments;
	private final int containerId;
	private final RadioGroup radioGroup;
	private OnTabSelectListener onTabSelectListener;
	/**
	 * Index of the tab now shown. -1 means none yet, so the constructor's showTab(0) is never
	 * skipped.
	 */
	private int current = -1;

	TabSwitcher(FragmentActivity activity, Context context, List<Fragment> fragments, int containerId,
			RadioGroup radioGroup) {
		this.activity = activity;
		this.fragments = fragments;
		this.containerId = containerId;
		this.radioGroup = radioGroup;
		radioGroup.setOnCheckedChangeListener(this);
		showTab(0);
	}

	public void setOnTabSelectListener(OnTabSelectListener listener) {
		this.onTabSelectListener = listener;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Matches by child position, not by id, so the group's children must be in the same order
		// as fragments. The listener hears i even when showTab skipped it because it was already
		// current or has no fragment.
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			if (radioGroup.getChildAt(i).getId() == checkedId) {
				showTab(i);
				if (onTabSelectListener != null) {
					onTabSelectListener.onTabSelected(i);
				}
				return;
			}
		}
	}

	private void showTab(int index) {
		if (index == current || index >= fragments.size()) {
			return;
		}
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (i == index) {
				// A fragment is added only the first time it is shown. After that it is only
				// hidden and shown again.
				if (!fragment.isAdded()) {
					transaction.add(containerId, fragment);
				}
				transaction.show(fragment);
			} else if (fragment.isAdded()) {
				transaction.hide(fragment);
			}
		}
		// commitAllowingStateLoss does not throw if the activity has already saved its state, but
		// the change may then be lost.
		transaction.commitAllowingStateLoss();
		current = index;
	}
}
