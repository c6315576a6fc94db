/*
 * Hierarchy listener for HealthRadioGroup. When a direct child is added, it finds the radio
 * button, which is either the child itself or one found inside a child layout, gives it an id if
 * it has none and attaches the group's checked listener; removing the child detaches that
 * listener. Every event, for any parent, is then passed on to the listener field if the caller has
 * set one.
 */
package com.ralsarex.lejia.heixiazi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

/**
 * 给加入组的单选按钮（包括子布局里的）挂上组的选中监听，再转给调用方设的监听
 */
class HierarchyChangeRelay implements ViewGroup.OnHierarchyChangeListener {

	private final HealthRadioGroup group;
	ViewGroup.OnHierarchyChangeListener listener;

	HierarchyChangeRelay(HealthRadioGroup group) {
		this.group = group;
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		// Only direct children of the group are wired up; events from nested layouts still reach
		// the forwarded listener.
		if (parent == group) {
			RadioButton button = null;
			if (child instanceof RadioButton) {
				button = (RadioButton) child;
			} else if (child instanceof ViewGroup) {
				button = group.findRadioButton((ViewGroup) child);
			}
			if (button != null) {
				// An id is required because the group tracks the checked button by its id.
				if (button.getId() == View.NO_ID) {
					button.setId(View.generateViewId());
				}
				button.setOnCheckedChangeListener(group.checkedListener);
			}
		}
		if (listener != null) {
			listener.onChildViewAdded(parent, child);
		}
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		if (parent == group) {
			if (child instanceof RadioButton) {
				((RadioButton) child).setOnCheckedChangeListener(null);
			} else if (child instanceof ViewGroup) {
				RadioButton button = group.findRadioButton((ViewGroup) child);
				if (button != null) {
					button.setOnCheckedChangeListener(null);
				}
			}
		}
		if (listener != null) {
			listener.onChildViewRemoved(parent, child);
		}
	}
}
