/*
 * Shows saved search words as single TextView rows. setData swaps the whole list and redraws, and
 * getView reverses the comma substitution made when words are saved.
 */
package com.ralsarex.lejia.weibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史搜索词列表
 */
public class SearchHistoryAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Never null: it starts empty, and setData replaces null with a new empty list, so getCount
	 * returns 0 before any data arrives.
	 */
	private List<String> data = new ArrayList<String>();

	public SearchHistoryAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<String> data) {
		this.data = data == null ? new ArrayList<String>() : data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever setData reorders the words.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wb_search_history_item, parent, false);
		}
		// 保存时把词中的逗号换成了特殊串，显示时换回来
		((TextView) convertView).setText(data.get(position).replace("#0xff0a0b0c@", ","));
		return convertView;
	}
}
