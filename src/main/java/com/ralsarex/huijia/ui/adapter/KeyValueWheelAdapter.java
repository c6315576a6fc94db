/*
 * Exposes a list of key-value pairs to the choose-wheel widget, showing each pair's value as the
 * wheel text in the item_city_wheel layout. The list passed in is used directly and must not be
 * null.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.KeyValueBean;
import com.ralsarex.huijia.ui.widget.choosewheel.AbstractWheelAdapter;

import java.util.List;

public class KeyValueWheelAdapter extends AbstractWheelAdapter {

	private List<KeyValueBean> items;

	public KeyValueWheelAdapter(Context context, List<KeyValueBean> items) {
		super(context, R.layout.item_city_wheel, R.id.tv_content);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	/**
	 * Selection needs no action here; getItems gives access to the pair at a chosen index.
	 */
	@Override
	public void onItemSelected(int index) {

	}

	@Override
	protected CharSequence getItemText(int index) {
		return items.get(index).getValue();
	}

	public List<KeyValueBean> getItems() {
		return items;
	}
}
