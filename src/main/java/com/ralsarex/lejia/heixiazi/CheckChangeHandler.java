/*
 * Checked-state listener that HealthRadioGroup attaches to its radio buttons; it unchecks the
 * previously checked button before reporting the new one.
 */
package com.ralsarex.lejia.heixiazi;

import android.widget.CompoundButton;

/**
 * 组内按钮被选中时，取消之前选中的按钮并通知组的监听
 */
class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {

	private final HealthRadioGroup group;

	CheckChangeHandler(HealthRadioGroup group) {
		this.group = group;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 组自己改动选中状态时不再处理
		if (group.suppressCallbacks) {
			return;
		}
		// The flag stays raised while the previous button is unchecked, so that change re-enters
		// this method and returns early instead of dispatching a second time.
		group.suppressCallbacks = true;
		if (group.checkedId != -1) {
			group.setChildChecked(group.checkedId, false);
		}
		group.suppressCallbacks = false;
		group.dispatchCheckedChange(buttonView.getId());
	}
}
