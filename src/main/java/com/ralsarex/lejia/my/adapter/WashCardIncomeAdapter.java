/*
 * Shows wash-card recharge records in the same my_bao_detail row layout as spending, with the data
 * held by ArrayListAdapter through setList. Each row gets a fixed recharge label, the creation
 * time and the amount with a leading plus sign.
 */
package com.ralsarex.lejia.my.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.WashCardIncomeVO;

import java.util.ArrayList;

/**
 * 洗车卡充值记录：充值时间、充值金额
 */
public class WashCardIncomeAdapter extends ArrayListAdapter<WashCardIncomeVO> {

	public WashCardIncomeAdapter(Activity context) {
		super(context);
	}

	public void setData(ArrayList<WashCardIncomeVO> data) {
		setList(data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when no recycled row is offered; otherwise the old row's
			// views are overwritten below.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_bao_detail, parent, false);
		}
		WashCardIncomeVO record = (WashCardIncomeVO) getItem(position);
		TextView type = ViewHolder.get(convertView, R.id.bao_detail_type);
		TextView time = ViewHolder.get(convertView, R.id.bao_detail_time);
		TextView money = ViewHolder.get(convertView, R.id.bao_detail_money);
		type.setText(R.string.wash_card_recharge);
		time.setText(record.getCreateTime());
		// The plus sign is put in front of the formatter's result, so if formatMoney returns
		// "50.00" the field reads "+50.00".
		money.setText("+" + AmountFormatter.formatMoney(record.getAmount()));
		return convertView;
	}
}
