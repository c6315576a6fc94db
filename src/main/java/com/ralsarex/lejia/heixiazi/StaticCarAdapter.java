/*
 * Adapter for the car banner on the bind page. Each page, which is one adapter item, holds three
 * radio buttons for three consecutive cars. The selection is kept as a page and slot pair, and
 * choosing a car also records its automobile id on the host as firstAutomobileId. The number of
 * pages comes from the host's bannerPageCount, not from the list size.
 */
package com.ralsarex.lejia.heixiazi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import java.util.ArrayList;

/**
 * 绑定盒子页的选车横幅：每页三辆车，选中的车作为要绑定的车
 */
class StaticCarAdapter extends ArrayListAdapter<CarContentBean> {

	private final BindBoxByQrcodeActivity host;
	/** 选中的车所在的页 */
	private int selectedPage = 0;
	/** 选中的车在页中的位置，0～2 */
	private int selectedSlot = 0;

	StaticCarAdapter(Activity context, BindBoxByQrcodeActivity host, String automobileId) {
		super(context);
		this.host = host;
	}

	public void setCars(ArrayList<CarContentBean> cars) {
		setList(cars);
	}

	/**
	 * 选中第 index 辆车
	 */
	public void setSelectedIndex(int index) {
		// Example: index 4 gives page 1, slot 1, the middle button of the second page.
		selectedPage = index / 3;
		selectedSlot = index % 3;
		// An index past the end of the list still moves the highlight but leaves firstAutomobileId
		// unchanged.
		if (mList != null && index < mList.size()) {
			host.firstAutomobileId = mList.get(index).getAutomobileId();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero until a list is set. After that, bannerPageCount has to cover the list, for example
		// 3 pages for 7 cars.
		return mList == null ? 0 : host.bannerPageCount;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ad_item_rbtn, parent, false);
		}
		RadioButton[] buttons = { (RadioButton) ViewHolder.get(convertView, R.id.rb_car1),
				(RadioButton) ViewHolder.get(convertView, R.id.rb_car2),
				(RadioButton) ViewHolder.get(convertView, R.id.rb_car3) };
		View[] lines = { ViewHolder.get(convertView, R.id.v_redline1), ViewHolder.get(convertView, R.id.v_redline2),
				ViewHolder.get(convertView, R.id.v_redline3) };
		for (int i = 0; i < 3; i++) {
			// The car index for this button: page 2, button 1 gives 7.
			final int index = position * 3 + i;
			RadioButton button = buttons[i];
			// The old listener is removed before setChecked so that rebinding a recycled view does
			// not trigger a selection.
			button.setOnCheckedChangeListener(null);
			if (index < mList.size()) {
				button.setVisibility(View.VISIBLE);
				button.setText(mList.get(index).getCarSeries());
				boolean checked = position == selectedPage && i == selectedSlot;
				button.setChecked(checked);
				lines[i].setVisibility(checked ? View.VISIBLE : View.GONE);
				button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							// Only the newly checked button acts; setSelectedIndex then redraws
							// every page, which unchecks the old button.
							setSelectedIndex(index);
						}
					}
				});
			} else {
				// Unused slots on the last page are INVISIBLE rather than GONE, so the remaining
				// buttons keep their positions.
				button.setVisibility(View.INVISIBLE);
				lines[i].setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
