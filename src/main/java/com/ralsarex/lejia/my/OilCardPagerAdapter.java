/*
 * Single-page adapter that draws the oil-card header from MyRefuelCardActivity.oilCard each time
 * the page is bound. OilCardInfoCallback replaces that field and calls notifyDataSetChanged, so
 * the page follows the latest fetch. Without a card the page shows a prompt and opens the bind
 * screen when tapped. With a card it shows the card number, last month's consumption and the total
 * cashback, formatted as money.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;

/**
 * 加油卡页面顶部的油卡信息：已绑卡时显示卡号、上月消费与累计返利，未绑卡时提示去绑定
 */
class OilCardPagerAdapter extends BaseAdapter {

	private final MyRefuelCardActivity activity;
	private final Context context;

	OilCardPagerAdapter(MyRefuelCardActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// There is one page whether or not a card is bound; only its contents change.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return activity.oilCard;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each call inflates a fresh page. This keeps the no-card
		// click listener from carrying over once a card exists.
		View page = LayoutInflater.from(context).inflate(R.layout.my_oil_card_page, parent, false);
		TextView cardNo = (TextView) page.findViewById(R.id.tv_card_no);
		TextView consume = (TextView) page.findViewById(R.id.tv_consume);
		TextView cashback = (TextView) page.findViewById(R.id.tv_cashback);
		if (activity.oilCard == null) {
			cardNo.setText(R.string.no_oil_card);
			// Empty strings clear the amount lines, so no figures appear without a card.
			consume.setText("");
			cashback.setText("");
			page.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.launch(MyBindZsyActivity.class);
				}
			});
		} else {
			cardNo.setText(activity.oilCard.getCardNum());
			consume.setText(context.getString(R.string.oil_last_month_consume,
					AmountFormatter.formatMoney(activity.oilCard.getLastMonthConsumeAmount())));
			cashback.setText(context.getString(R.string.oil_total_cashback,
					AmountFormatter.formatMoney(activity.oilCard.getTotalCashbackAmount())));
		}
		return page;
	}
}
