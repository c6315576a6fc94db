/*
 * List adapter for commission log rows, each showing a description, a date and an amount converted
 * from fen to yuan. Amounts starting with a minus sign are shown in red. setItems swaps in a new
 * list and redraws. The activity passed to the constructor is not kept.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.CommissionLogVo;

import java.util.ArrayList;

/**
 * 返佣记录列表：说明、时间、金额（分转为元，支出显示为红色）
 */
class CommissionLogAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Starts empty so getCount returns 0 before any data is set.
	 */
	private ArrayList<CommissionLogVo> items = new ArrayList<CommissionLogVo>();

	CommissionLogAdapter(CommissionActivity activity, Context context) {
		this.context = context;
	}

	public void setItems(ArrayList<CommissionLogVo> items) {
		// Stores the caller's list reference itself; the list must not be null, because getCount
		// calls size on it.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_bao_detail, parent, false);
		}
		CommissionLogVo log = items.get(position);
		((TextView) convertView.findViewById(R.id.bao_detail_type)).setText(log.getDescription());
		((TextView) convertView.findViewById(R.id.bao_detail_time)).setText(log.getDate());
		TextView money = (TextView) convertView.findViewById(R.id.bao_detail_money);
		// The amount string is divided by 100, e.g. "1250" gives the value of 12.5 yuan.
		money.setText(StringUtils.divide(log.getMoney(), "100"));
		// Only a value starting with "-" is red (#f13f2f); a null or positive amount is grey
		// (#4c4c4c).
		money.setTextColor(log.getMoney() != null && log.getMoney().startsWith("-")
				? Color.parseColor("#f13f2f") : Color.parseColor("#4c4c4c"));
		return convertView;
	}
}
