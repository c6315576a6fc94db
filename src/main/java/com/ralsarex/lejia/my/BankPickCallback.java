/*
 * Receives the province and city picked for the bank-card account, stores their values, shows them
 * joined by a space, and rechecks the next button.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.lejia.my.model.KeyValueBean;
import com.ralsarex.lejia.pub.widget.picker.AreaPickerDialog;

/**
 * 开户地区选定：记下省份与城市，显示出来并刷新下一步按钮
 */
class BankPickCallback implements AreaPickerDialog.OnPickListener {

	private final BankCardAddActivity activity;

	BankPickCallback(BankCardAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPick(KeyValueBean area, KeyValueBean subArea) {
		activity.selectedArea = area.getValue();
		activity.selectedSubArea = subArea.getValue();
		// Example: an area value A and a sub-area value B display as "A B".
		activity.establishView.setText(area.getValue() + " " + subArea.getValue());
		// Called after both fields are set, since the button check may depend on the picked area.
		activity.updateNextButton();
	}
}
