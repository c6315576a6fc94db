/*
 * Lists partner gas stations, binding each station's name, address and phone into a reused row
 * view.
 */
package com.ralsarex.lejia.cooperation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.cooperation.responsebean.PoiVO;

import java.util.ArrayList;

/**
 * 合作加油站列表：名称、地址与电话
 */
class PoiListAdapter extends ArrayListAdapter<PoiVO> {

	PoiListAdapter(Activity context) {
		super(context);
	}

	/**
	 * Replaces the whole backing list through setList.
	 */
	public void setData(ArrayList<PoiVO> pois) {
		setList(pois);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a row only when there is no recycled view; a recycled one keeps its layout and
		// only gets new text.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.cooperation_poi_item, parent, false);
		}
		// The position must be within mList, which the list view ensures while the adapter's count
		// matches it.
		PoiVO poi = mList.get(position);
		((TextView) ViewHolder.get(convertView, R.id.tv_name)).setText(poi.getName());
		((TextView) ViewHolder.get(convertView, R.id.tv_address)).setText(poi.getAddress());
		((TextView) ViewHolder.get(convertView, R.id.tv_phone)).setText(poi.getPhone());
		return convertView;
	}
}
