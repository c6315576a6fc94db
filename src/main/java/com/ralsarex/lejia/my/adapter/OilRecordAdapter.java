/*
 * Adapter for oil card recharge records, one row per record with its recharge code, time and
 * formatted amount.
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
import com.ralsarex.lejia.bean.home.responsebean.RechargeCodeVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 油卡充值记录列表：充值码、时间、金额
 */
public class OilRecordAdapter extends ArrayListAdapter<RechargeCodeVO> {

	public OilRecordAdapter(Activity context) {
		super(context);
	}

	public void setData(List<RechargeCodeVO> data) {
		// The list is cast, not copied, so it must be an ArrayList or the cast throws
		// ClassCastException.
		setList((ArrayList<RechargeCodeVO>) data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Reuses convertView when given. The my_bao_detail layout supplies the three text
			// views.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_bao_detail, parent, false);
		}
		RechargeCodeVO record = (RechargeCodeVO) getItem(position);
		TextView type = ViewHolder.get(convertView, R.id.bao_detail_type);
		TextView time = ViewHolder.get(convertView, R.id.bao_detail_time);
		TextView money = ViewHolder.get(convertView, R.id.bao_detail_money);
		type.setText(record.getRechargeCode());
		time.setText(record.getRechargeTime());
		// The amount text comes from AmountFormatter.formatMoney. This adapter does no scaling of
		// its own.
		money.setText(AmountFormatter.formatMoney(record.getAmount()));
		return convertView;
	}
}
