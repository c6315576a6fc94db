/*
 * Shows wash-card spending records in the shared my_bao_detail row layout, with the data held by
 * ArrayListAdapter through setList. Each row gets a fixed consume label, the consume time and the
 * amount with a leading minus sign.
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
import com.ralsarex.huijia.bean.WashCardConsumeVO;

import java.util.ArrayList;

/**
 * 洗车卡消费记录：消费时间、消费金额
 */
public class WashCardAdapter extends ArrayListAdapter<WashCardConsumeVO> {

	public WashCardAdapter(Activity context) {
		super(context);
	}

	public void setData(ArrayList<WashCardConsumeVO> data) {
		setList(data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when no recycled row is offered; otherwise the old row's
			// views are overwritten below.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_bao_detail, parent, false);
		}
		WashCardConsumeVO record = (WashCardConsumeVO) getItem(position);
		// ViewHolder.get finds each child view by id within this row.
		TextView type = ViewHolder.get(convertView, R.id.bao_detail_type);
		TextView time = ViewHolder.get(convertView, R.id.bao_detail_time);
		TextView money = ViewHolder.get(convertView, R.id.bao_detail_money);
		type.setText(R.string.wash_card_consume);
		time.setText(record.getConsumeTime());
		// The minus sign is put in front of the formatter's result, so if formatMoney returns
		// "12.00" the field reads "-12.00".
		money.setText("-" + AmountFormatter.formatMoney(record.getAmount()));
		return convertView;
	}
}
