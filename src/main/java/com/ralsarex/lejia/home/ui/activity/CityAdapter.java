/*
 * Binds a list of city items to rows and shows each initial letter only above the first row that
 * carries it. setData swaps the list and redraws, and getPositionForSection finds that first row
 * by scanning.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;

import java.util.List;

/**
 * 城市列表：每组第一项上方显示字母
 */
class CityAdapter extends BaseAdapter {

	private final Context context;
	private List<BrandItem> list;

	CityAdapter(Context context, List<BrandItem> list) {
		this.context = context;
		this.list = list;
	}

	void setData(List<BrandItem> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public BrandItem getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 某字母第一次出现的位置，没有则为 -1
	 */
	int getPositionForSection(String letter) {
		// This is a linear scan from the top, so for a list with initials A, A, B the answer for
		// "B" is 2. Rows are expected to be grouped by initial; otherwise a letter shows only over
		// its earliest row.
		for (int i = 0; i < getCount(); i++) {
			if (letter.equals(list.get(i).getInitial())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.city_listview_item, parent, false);
		}
		TextView letterText = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
		TextView nameText = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
		BrandItem item = list.get(position);
		String letter = item.getInitial();
		// Only a group's first row shows the letter. Row 1 in the A, A, B example gets GONE, which
		// also clears a letter left on a recycled view.
		if (position == getPositionForSection(letter)) {
			letterText.setVisibility(View.VISIBLE);
			letterText.setText(letter);
		} else {
			letterText.setVisibility(View.GONE);
		}
		nameText.setText(item.getName());
		return convertView;
	}
}
