/*
 * Supplies the item count and text for a choose-wheel from a plain array of names. Each item is
 * drawn with the my_car_wheel_item layout and its tv_wheel_text view.
 */
package com.ralsarex.lejia.my.choosecar;

import android.app.Activity;
import android.content.Context;

import com.ralsarex.huijia.ui.widget.choosewheel.AbstractWheelAdapter;
import com.ralsarex.lejia.R;

/**
 * 选车型滚轮的文字适配器：每项显示一个名称
 */
class FactoryWheelAdapter extends AbstractWheelAdapter {

	private final String[] names;

	FactoryWheelAdapter(Activity activity, Context context, String[] names) {
		super(context, R.layout.my_car_wheel_item, R.id.tv_wheel_text);
		// A null array becomes an empty one, so getItemsCount returns 0.
		this.names = names == null ? new String[0] : names;
	}

	@Override
	public int getItemsCount() {
		return names.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// Expects an index from 0 to names.length - 1.
		return names[index];
	}
}
