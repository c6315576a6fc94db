/*
 * Adapter for a list of bank or card names, with one name per row.
 */
package com.ralsarex.lejia.my.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行或银行卡的选择列表：名称，选中时显示勾
 */
public class BankCardListAdapter extends ArrayListAdapter<String> {

	public BankCardListAdapter(Activity context) {
		super(context);
	}

	public void setData(List<String> data) {
		// setList receives a copy, so the caller's list stays independent of the adapter.
		setList(new ArrayList<String>(data));
	}

	public List<String> getData() {
		// Returns the adapter's own list, not a copy. Editing the returned list changes what the
		// adapter holds.
		return mList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_bank_item, parent, false);
		}
		TextView name = ViewHolder.get(convertView, R.id.tv_bank_name);
		name.setText((String) getItem(position));
		// Every row hides the check mark, including reused rows.
		ViewHolder.get(convertView, R.id.iv_choose).setVisibility(View.INVISIBLE);
		return convertView;
	}
}
