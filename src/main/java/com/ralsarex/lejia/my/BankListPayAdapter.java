/*
 * List adapter for the online-banking bank list. Each row shows the bank's icon and name, and the
 * choice mark is always hidden.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.lejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 网银支付的银行列表：图标、银行名称
 */
class BankListPayAdapter extends BaseAdapter {

	private final Context context;
	private List<BankListPayActivity.BankBean> banks = new ArrayList<BankListPayActivity.BankBean>();

	/**
	 * The activity argument is not stored; only the context is used for inflating rows.
	 */
	BankListPayAdapter(BankListPayActivity activity, Context context) {
		this.context = context;
	}

	/**
	 * Keeps the given list itself rather than a copy; getData returns that same list, and it must
	 * not be null because getCount reads its size.
	 */
	public void setData(List<BankListPayActivity.BankBean> banks) {
		this.banks = banks;
		notifyDataSetChanged();
	}

	public List<BankListPayActivity.BankBean> getData() {
		return banks;
	}

	@Override
	public int getCount() {
		return banks.size();
	}

	@Override
	public Object getItem(int position) {
		return banks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, which is why the icon visibility and the hidden choice mark are reset
		// on every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_bank_item, parent, false);
		}
		BankListPayActivity.BankBean bank = banks.get(position);
		((TextView) convertView.findViewById(R.id.tv_bank_name)).setText(bank.getBankName());
		ImageView icon = (ImageView) convertView.findViewById(R.id.iv_bank_icon);
		icon.setImageResource(bank.getIconRes());
		icon.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the mark's space, so the row layout stays the same
		// width.
		convertView.findViewById(R.id.iv_choose).setVisibility(View.INVISIBLE);
		return convertView;
	}
}
