/*
 * Adapter for membership card rows, showing each card's name, number and validity. setData swaps
 * in a new list and redraws; rows are recycled from convertView.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.MemberCardVO;

import java.util.ArrayList;

/**
 * 卡包列表：卡名、卡号、有效期
 */
class MemberCardAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * The list is empty until setData runs, so the list shows nothing instead of failing before
	 * data arrives.
	 */
	private ArrayList<MemberCardVO> cards = new ArrayList<MemberCardVO>();

	MemberCardAdapter(MyMemberCardsActivity activity, Context context) {
		this.context = context;
	}

	public void setData(ArrayList<MemberCardVO> cards) {
		this.cards = cards;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout is inflated only when there is no view to reuse. Every text below is set on
		// each call, so a reused row shows none of the previous card.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_member_card_item, parent, false);
		}
		MemberCardVO card = cards.get(position);
		((TextView) convertView.findViewById(R.id.tv_card_name)).setText(card.getCardName());
		((TextView) convertView.findViewById(R.id.tv_card_no)).setText(card.getCardNo());
		TextView date = (TextView) convertView.findViewById(R.id.tv_card_date);
		// Without an end date only the begin date shows. Otherwise both dates are joined: begin A
		// and end B show as "A~B".
		if (card.getEndDate() == null || card.getEndDate().length() == 0) {
			date.setText(card.getBeginDate());
		} else {
			date.setText(card.getBeginDate() + "~" + card.getEndDate());
		}
		return convertView;
	}
}
