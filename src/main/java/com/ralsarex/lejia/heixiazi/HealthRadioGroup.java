/*
 * A LinearLayout that keeps one checked RadioButton like a radio group, but also looks for buttons
 * nested inside child containers. addView checks each incoming child, or the button
 * findRadioButton picks from it, and when that button is already checked it unchecks the previous
 * id with suppressCallbacks raised, then records and reports the new id through
 * dispatchCheckedChange. The constructors create checkedListener and install hierarchyRelay as the
 * group's own hierarchy listener; setOnHierarchyChangeListener only swaps the relay's inner
 * listener. Its LayoutParams default a missing width or height to wrap_content.
 */
package com.ralsarex.lejia.heixiazi;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class HealthRadioGroup extends LinearLayout {

	private CheckedChangeCallback checkedCallback;
	/**
	 * Id of the currently checked button, -1 when none.
	 */
	int checkedId = -1;
	/**
	 * Raised only while the group itself changes a child's checked state through setChildChecked.
	 */
	boolean suppressCallbacks = false;
	private HierarchyChangeRelay hierarchyRelay;
	CompoundButton.OnCheckedChangeListener checkedListener;

	public HealthRadioGroup(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		initListeners();
	}

	public HealthRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}

	private void initListeners() {
		checkedListener = new CheckChangeHandler(this);
		hierarchyRelay = new HierarchyChangeRelay(this);
		// Installed through super because the override below only replaces the relay's inner
		// listener and would never attach the relay itself.
		super.setOnHierarchyChangeListener(hierarchyRelay);
	}

	void dispatchCheckedChange(int id) {
		// The id is stored before the callback runs, so the callback sees the new checkedId.
		checkedId = id;
		if (checkedCallback != null) {
			checkedCallback.onCheckedChanged(this, checkedId);
		}
	}

	final void setChildChecked(int id, boolean checked) {
		View view = findViewById(id);
		if (view != null && (view instanceof RadioButton)) {
			((RadioButton) view).setChecked(checked);
		}
	}

	public RadioButton findRadioButton(ViewGroup viewGroup) {
		RadioButton button = null;
		// Children are scanned in order and the result comes from the last child that is a
		// RadioButton or a ViewGroup, so a later container holding no button yields null.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			if (viewGroup.getChildAt(i) instanceof RadioButton) {
				button = (RadioButton) viewGroup.getChildAt(i);
			} else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
				button = findRadioButton((ViewGroup) viewGroup.getChildAt(i));
			}

		}
		return button;
	}

	public LayoutParams createLayoutParams(AttributeSet attributeset) {
		return new LayoutParams(getContext(), attributeset);
	}

	public void addView(View view, int index,
			android.view.ViewGroup.LayoutParams layoutparams) {
		RadioButton button;
		if (view instanceof RadioButton) {
			button = (RadioButton) view;
			// A child added already checked becomes the checked one: e.g. adding checked button 7
			// while 3 is checked unchecks 3 silently, then records and reports 7.
			if (button.isChecked()) {
				suppressCallbacks = true;
				if (checkedId != -1) {
					setChildChecked(checkedId, false);
				}
				suppressCallbacks = false;
				dispatchCheckedChange(button.getId());
			}
		} else if (view instanceof ViewGroup) {
			// For a container, only the single button chosen by findRadioButton is considered;
			// other buttons inside it are not inspected here.
			button = findRadioButton((ViewGroup) view);
			if (button != null && button.isChecked()) {
				suppressCallbacks = true;
				if (checkedId != -1) {
					setChildChecked(checkedId, false);
				}
				suppressCallbacks = false;
				dispatchCheckedChange(button.getId());
			}
		}

		super.addView(view, index, layoutparams);
	}

	protected boolean checkLayoutParams(
			android.view.ViewGroup.LayoutParams layoutparams) {
		return (layoutparams instanceof LayoutParams);
	}

	protected android.widget.LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	public android.widget.LinearLayout.LayoutParams generateLayoutParams(
			AttributeSet attributeset) {
		return createLayoutParams(attributeset);
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
		// Re-applies the id recorded while children were added during inflation and reports it
		// once more.
		if (checkedId != -1) {
			suppressCallbacks = true;
			setChildChecked(checkedId, true);
			suppressCallbacks = false;
			dispatchCheckedChange(checkedId);
		}
	}

	public void setOnCheckedChangeListener(CheckedChangeCallback checkedChangeCallback) {
		checkedCallback = checkedChangeCallback;
	}

	public void setOnHierarchyChangeListener(
			android.view.ViewGroup.OnHierarchyChangeListener onHierarchychangelistener) {
		hierarchyRelay.listener = onHierarchychangelistener;
	}

	/**
	 * 重写了约束参数的方法
	 * 
	 */
	public static class LayoutParams extends LinearLayout.LayoutParams {

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		// 未指定宽高时默认为 wrap_content
		protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
			if (a.hasValue(widthAttr)) {
				width = a.getLayoutDimension(widthAttr, "layout_width");
			} else {
				width = WRAP_CONTENT;
			}

			if (a.hasValue(heightAttr)) {
				height = a.getLayoutDimension(heightAttr, "layout_height");
			} else {
				height = WRAP_CONTENT;
			}
		}
	}
}
