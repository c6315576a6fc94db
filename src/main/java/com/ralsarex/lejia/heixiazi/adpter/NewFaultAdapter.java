/*
 * Shows CarFaultBean rows whose fault type text and icon are colored by fault level: 0 green, 1
 * yellow, 2 red. The list-taking constructors pass the caller's list to the base class through
 * setList, and the one-argument constructor sets no list.
 */
package com.ralsarex.lejia.heixiazi.adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.netbean.CarFaultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 车辆检测故障界面adapter
 */
public class NewFaultAdapter extends ArrayListAdapter<CarFaultBean> {

	private List<CarFaultBean> dataArrayList;
	private Context context;
	/**
	 * Set from isSetColor by the four-argument constructor and to false by the three-argument one;
	 * the one-argument constructor leaves the default false.
	 */
	private boolean isCommonBugs;

	public NewFaultAdapter(Activity context, ListView listView,
			List<CarFaultBean> list) {
		super(context, listView);
		this.context = context;
		this.dataArrayList = list;
		// The cast requires the passed list to be an ArrayList; any other List type throws
		// ClassCastException here.
		this.setList((ArrayList<CarFaultBean>) dataArrayList);
		isCommonBugs = false;
	}

	public NewFaultAdapter(Activity context, ListView listView,
			List<CarFaultBean> list, boolean isSetColor) {
		super(context, listView);
		this.context = context;
		this.dataArrayList = list;
		this.setList((ArrayList<CarFaultBean>) dataArrayList);
		isCommonBugs = isSetColor;
	}

	public NewFaultAdapter(Activity context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation uses the base class's mContext rather than the context field set in the
		// constructors.
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.hxz_fault_item_new, parent, false);
		TextView tv_typename = ViewHolder.get(convertView,
				R.id.tv_faulttypename);
		ImageView tv_icon = ViewHolder.get(convertView,
				R.id.imageView_checkicon);
		CarFaultBean faultInfo = (CarFaultBean) getItem(position);
		Log.e("dddddd", faultInfo.toString());
		tv_typename.setText(faultInfo.getFaultType());
		switch (faultInfo.getFaultLevel()) {
		case 0: // 正常
			tv_typename.setTextColor(Color.GREEN);
			tv_icon.setImageResource(R.drawable.hxz_icon_green);
			break;
		case 1: // 一般
			tv_typename.setTextColor(Color.YELLOW);
			tv_icon.setImageResource(R.drawable.hxz_icon_yellow);
			break;
		case 2: // 严重
			tv_typename.setTextColor(Color.RED);
			tv_icon.setImageResource(R.drawable.hxz_icon_red);
			break;
		// Any other level changes neither color nor icon, so a recycled row keeps the previous
		// item's look.
		default:
			break;
		}
		return convertView;
	}
}
