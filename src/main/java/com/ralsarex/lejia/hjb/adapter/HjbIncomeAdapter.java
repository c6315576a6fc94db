/*
 * Lists daily values with date, text value and a bar. Each bar's length is the row's number
 * divided by maxValue, scaled to 0–100. If maxValue is not positive, every bar is empty.
 */
package com.ralsarex.lejia.hjb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.HjbDateMoneyRateBean;

import java.util.ArrayList;

/**
 * 每日收益：日期、数值，条形长度按最大值的比例
 */
public class HjbIncomeAdapter extends BaseAdapter {

	private static final int BAR_MAX = 100;

	private final Context context;
	private ArrayList<HjbDateMoneyRateBean> data = new ArrayList<HjbDateMoneyRateBean>();
	/**
	 * Starts at 0, so all bars stay empty until setMaxValue is called.
	 */
	private double maxValue;

	public HjbIncomeAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<HjbDateMoneyRateBean> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	/** 条形满长对应的数值 */
	public void setMaxValue(double maxValue) {
		// Does not refresh the list; call it before setData, or refresh afterwards, for bars to
		// use the new value.
		this.maxValue = maxValue;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.hjb_income_item, parent, false);
		}
		HjbDateMoneyRateBean bean = data.get(position);
		((TextView) ViewHolder.get(convertView, R.id.tv_date)).setText(bean.getDate());
		((TextView) ViewHolder.get(convertView, R.id.tv_money)).setText(bean.getMoneyOrRate());
		ProgressBar bar = ViewHolder.get(convertView, R.id.pb_bar);
		bar.setMax(BAR_MAX);
		// The result is truncated toward zero: 3.2 against a max of 4 gives 80. A value above the
		// max exceeds 100, and ProgressBar keeps it at the max.
		bar.setProgress(maxValue > 0 ? (int) (bean.getDataNum() / maxValue * BAR_MAX) : 0);
		return convertView;
	}
}
