/*
 * Shows each bound card from the list with a logo, bank name, card-number tail, card type and a
 * default marker. Each row's delete view reports its bank bean to the HjbBankItemListener. getData
 * returns the list the adapter holds, and setData replaces it and refreshes the views.
 */
package com.ralsarex.lejia.hjb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 已绑定的银行卡：银行、尾号与卡种，默认卡标出；向左滑出删除按钮
 */
public class HjbBankAdapter extends BaseAdapter {

	private final Context context;
	private ArrayList<HjbBankBean> data = new ArrayList<HjbBankBean>();
	private HjbBankItemListener itemListener;

	public HjbBankAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<HjbBankBean> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public ArrayList<HjbBankBean> getData() {
		return data;
	}

	public void setItemListener(HjbBankItemListener itemListener) {
		this.itemListener = itemListener;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.hjb_bank_item, parent, false);
		}
		// Captured as final, so each row's delete click reports the bean this row was bound with,
		// even after the view is recycled. For cardType "1" the summary reads 尾号, then the
		// four-character tail from AmountFormatter.lastChars, then " 借记卡". Any other cardType
		// gives 非借记卡.
		final HjbBankBean bank = data.get(position);
		ImageView icon = ViewHolder.get(convertView, R.id.iv_icon);
		// The generic logo is set on every bind. Without it, a recycled row would show the
		// previous bank's logo while the new one loads.
		icon.setImageResource(R.drawable.yinlian);
		ImageLoader2.getInstance().displayImage(bank.getLogoImg(), icon);
		((TextView) ViewHolder.get(convertView, R.id.tv_bank_name)).setText(bank.getBankName());
		((TextView) ViewHolder.get(convertView, R.id.tv_acount_abstract)).setText("尾号"
				+ AmountFormatter.lastChars(bank.getBankCardNo(), 4) + " "
				+ ("1".equals(bank.getCardType()) ? "借记卡" : "非借记卡"));
		// Only a default flag of exactly "Y" shows the marker. GONE, not INVISIBLE, also frees its
		// space.
		ViewHolder.get(convertView, R.id.tv_default).setVisibility(
				"Y".equals(bank.getDefaultFlag()) ? View.VISIBLE : View.GONE);
		// A new listener is attached on every bind. itemListener is read at click time, so a null
		// listener only makes the click do nothing.
		ViewHolder.get(convertView, R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemListener != null) {
					itemListener.onDeleteClick(v, bank);
				}
			}
		});
		return convertView;
	}
}
