/*
 * Violation list adapter: each row shows the time, address, reason, fine and points from one
 * ViolationEntryVO. The fine and points are formatted through string resources.
 */
package com.ralsarex.lejia.weizhang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.weizhang.responsebean.ViolationEntryVO;

import java.util.ArrayList;

/**
 * 违章记录：时间、地点、违章行为、罚款与扣分
 */
class ViolationAdapter extends BaseAdapter {

	private final Context context;
	private final WZDetailActivity activity;
	/**
	 * Starts empty so getCount works before setViolations is called; setViolations must not be
	 * given null, because getCount calls size on the list.
	 */
	private ArrayList<ViolationEntryVO> violations = new ArrayList<ViolationEntryVO>();

	ViolationAdapter(Context context, WZDetailActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public void setViolations(ArrayList<ViolationEntryVO> violations) {
		// Keeps the caller's list itself, so later changes to it appear after the next redraw.
		this.violations = violations;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return violations.size();
	}

	@Override
	public Object getItem(int position) {
		return violations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wz_violation_item, parent, false);
		}
		ViolationEntryVO violation = violations.get(position);
		((TextView) ViewHolder.get(convertView, R.id.tv_wz_time)).setText(violation.getTime());
		((TextView) ViewHolder.get(convertView, R.id.tv_wz_address)).setText(violation.getAddress());
		((TextView) ViewHolder.get(convertView, R.id.tv_wz_reason)).setText(violation.getReason());
		((TextView) ViewHolder.get(convertView, R.id.tv_wz_money))
				.setText(context.getString(R.string.wz_money_value, violation.getMoney()));
		((TextView) ViewHolder.get(convertView, R.id.tv_wz_score))
				.setText(context.getString(R.string.wz_score_value, violation.getScore()));
		return convertView;
	}
}
