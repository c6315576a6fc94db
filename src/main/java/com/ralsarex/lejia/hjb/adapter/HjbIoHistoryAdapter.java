/*
 * Lists account-statement entries with remark, date and a signed, colored amount. Type "1" shows
 * "+" in green; every other type shows "-" in red.
 */
package com.ralsarex.lejia.hjb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.HjbIoHistoryDto;

import java.util.ArrayList;

/**
 * 账户流水：说明、时间与金额，收益（类型1）为绿色带“+”，转出与消费为红色
 */
public class HjbIoHistoryAdapter extends BaseAdapter {

	private final Context context;
	private ArrayList<HjbIoHistoryDto> data = new ArrayList<HjbIoHistoryDto>();

	public HjbIoHistoryAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<HjbIoHistoryDto> data) {
		this.data = data;
		notifyDataSetChanged();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.hjb_io_history_item, parent, false);
		}
		HjbIoHistoryDto dto = data.get(position);
		// Only the exact string "1" counts as income. Null or any other type is shown as an
		// outflow.
		boolean income = "1".equals(dto.getType());
		((TextView) ViewHolder.get(convertView, R.id.tv_remark)).setText(dto.getRemark());
		((TextView) ViewHolder.get(convertView, R.id.tv_date)).setText(dto.getDatetime());
		TextView amount = ViewHolder.get(convertView, R.id.tv_amount);
		// The sign comes from the type, not from the amount, so the amount is expected unsigned.
		amount.setText((income ? "+" : "-") + AmountFormatter.formatAmount(dto.getAmount()));
		amount.setTextColor(context.getResources().getColor(
				income ? R.color.hjb_shallow_green1 : R.color.hjb_shallow_red1));
		return convertView;
	}
}
