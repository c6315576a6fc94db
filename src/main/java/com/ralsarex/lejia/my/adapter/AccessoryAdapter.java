/*
 * List adapter that shows each bound terminal's code in one row. The caller replaces the whole
 * list through setItems.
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
import com.ralsarex.lejia.heixiazi.netbean.TerminalsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的配件（车载盒子）列表：设备编码
 */
public class AccessoryAdapter extends ArrayListAdapter<TerminalsBean> {

	public AccessoryAdapter(Activity context) {
		super(context);
	}

	public void setItems(List<TerminalsBean> items) {
		// Wraps items in a new ArrayList, so later changes to the caller's list do not reach the
		// adapter.
		mList = new ArrayList<TerminalsBean>(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused when convertView is given. Only new rows are inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_accessory_item, parent, false);
		}
		// getItem returns Object, hence the cast.
		TerminalsBean terminal = (TerminalsBean) getItem(position);
		TextView code = ViewHolder.get(convertView, R.id.tv_terminal_code);
		code.setText(terminal.getTerminalCode());
		return convertView;
	}
}
