/*
 * Grid adapter for the recharge-amount cells of the online wash-card pay fragment. Each cell shows
 * either a yuan amount or the "other amount" label, plus the gift text. The cell that is the
 * fragment's current selectedAmount is marked selected, so the grid must be refreshed whenever
 * that selection changes.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值金额格子：金额与赠送说明，选中的格子高亮；金额为 0 的格子是“其他金额”
 */
class AmountAdapter extends BaseAdapter {

	private final PayWashCardOnLineFragment fragment;
	private final Context context;
	private List<AmountItem> items = new ArrayList<AmountItem>();

	AmountAdapter(PayWashCardOnLineFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	/**
	 * Keeps the given list itself rather than a copy; it must not be null because getCount reads
	 * its size.
	 */
	public void setItems(List<AmountItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public AmountItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused, so every field below is set on each call, including the
		// selected state.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_amount_item, parent, false);
		}
		AmountItem item = items.get(position);
		TextView amount = (TextView) convertView.findViewById(R.id.tv_amount);
		TextView gift = (TextView) convertView.findViewById(R.id.tv_gift);
		// An exact 0 marks the custom-amount cell, matching the check in AmountItemClickListener.
		if (item.getAmount() == 0D) {
			amount.setText(R.string.other_amount);
		} else {
			// The cast truncates any fraction: 50.9 shows as 50.
			amount.setText(context.getString(R.string.amount_yuan, (int) item.getAmount()));
		}
		gift.setText(item.getGiftDesc());
		// Compares references, so the selected object must be one of the items in this list for a
		// cell to light up.
		convertView.setSelected(item == fragment.selectedAmount);
		return convertView;
	}
}
