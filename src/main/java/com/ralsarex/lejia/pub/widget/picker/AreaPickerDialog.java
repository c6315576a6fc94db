/*
 * Shows a two-column picker dialog: the left list holds the entries of data, the right list holds
 * the containList of whichever left entry is selected. Clicking a left row calls showSubAreas,
 * which records areaIndex and rebuilds the right adapter. Clicking a right row looks up the pair
 * through areaIndex, passes both beans to the listener if one is set, then dismisses. setSelection
 * reuses showSubAreas to pre-check a pair by display value.
 */
package com.ralsarex.lejia.pub.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralsarex.lejia.my.model.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择：左列省份，右列其下城市（containList）；点城市即选定并关闭
 */
public class AreaPickerDialog extends Dialog {

	public interface OnPickListener {
		void onPick(KeyValueBean area, KeyValueBean subArea);
	}

	private final List<KeyValueBean> data;
	private final ListView areaList;
	private final ListView subAreaList;
	private OnPickListener listener;
	/**
	 * Index into data of the left entry whose children are in the right list; the right-row click
	 * handler reads it to find the parent bean.
	 */
	private int areaIndex;

	public AreaPickerDialog(Context context, List<KeyValueBean> data) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.data = data;
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.HORIZONTAL);
		areaList = new ListView(context);
		subAreaList = new ListView(context);
		areaList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		subAreaList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Width 0 with weight 1 on both lists splits the row into two equal halves.
		root.addView(areaList, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(subAreaList, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		setContentView(root);
		areaList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice,
				values(data)));
		areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showSubAreas(position);
			}
		});
		subAreaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				KeyValueBean area = AreaPickerDialog.this.data.get(areaIndex);
				if (listener != null) {
					listener.onPick(area, area.getContainList().get(position));
				}
				dismiss();
			}
		});
		// Without this call the right list stays empty until a left row is tapped. An empty data
		// list skips it because get(0) would throw.
		if (!data.isEmpty()) {
			showSubAreas(0);
		}
	}

	/**
	 * Maps each bean to getValue, keeping order. A null list yields an empty list, so an entry
	 * without a containList shows an empty right column.
	 */
	private static List<String> values(List<KeyValueBean> beans) {
		List<String> names = new ArrayList<String>();
		if (beans != null) {
			for (KeyValueBean bean : beans) {
				names.add(bean.getValue());
			}
		}
		return names;
	}

	/**
	 * The position must be a valid index into data.
	 */
	private void showSubAreas(int position) {
		areaIndex = position;
		areaList.setItemChecked(position, true);
		subAreaList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice,
				values(data.get(position).getContainList())));
	}

	public void setOnPickListener(OnPickListener listener) {
		this.listener = listener;
	}

	/**
	 * 按名称选中已选的省份与城市
	 */
	public void setSelection(String area, String subArea) {
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getValue().equals(area)) {
				showSubAreas(i);
				// Matching is by getValue text, and with duplicate names indexOf picks the first.
				// A sub name that is not found leaves only the left row checked; an area that
				// matches nothing changes neither list.
				int sub = values(data.get(i).getContainList()).indexOf(subArea);
				if (sub >= 0) {
					subAreaList.setItemChecked(sub, true);
				}
				return;
			}
		}
	}
}
