/*
 * Adapter for car brands sorted by first letter, with a letter header above the first brand of
 * each group. getPositionForSection finds where a letter's group starts.
 */
package com.ralsarex.lejia.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.home.ui.activity.BrandItem;

import java.util.List;

/**
 * 汽车品牌列表：按首字母分组，每组第一项上方显示字母
 */
public class BrandListAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Held by reference, not copied. The list must already be grouped by letter for each header to
	 * appear only once.
	 */
	private List<BrandItem> brands;

	public BrandListAdapter(Context context, List<BrandItem> brands) {
		this.context = context;
		this.brands = brands;
	}

	/**
	 * 换成过滤后的品牌
	 */
	public void updateListView(List<BrandItem> brands) {
		this.brands = brands;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 首字母为 letter 的第一项的位置，没有时为 -1
	 */
	public int getPositionForSection(String letter) {
		for (int i = 0; i < brands.size(); i++) {
			// Case-insensitive, so "b" finds the B group. A brand with null letters is skipped,
			// while a null letter argument throws.
			if (letter.equalsIgnoreCase(brands.get(i).getSortLetters())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_car_brand_item, parent, false);
		}
		BrandItem brand = brands.get(position);
		TextView letter = (TextView) convertView.findViewById(R.id.tv_letter);
		// A header shows when the row is first or its letters differ from the row above. For A, A,
		// B, headers show on rows 0 and 2.
		boolean first = position == 0 || !brand.getSortLetters().equals(brands.get(position - 1).getSortLetters());
		letter.setVisibility(first ? View.VISIBLE : View.GONE);
		// The text is set even when the header is hidden, so a reused row never keeps a stale
		// letter.
		letter.setText(brand.getSortLetters());
		((TextView) convertView.findViewById(R.id.tv_brand_name)).setText(brand.getName());
		return convertView;
	}
}
