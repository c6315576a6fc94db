/*
 * Keeps the typed purchase count within limits and keeps the total price and minus button in line
 * with it.
 */
package com.ralsarex.lejia.lejiaquan;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralsarex.framework.util.PriceUtils;
import com.ralsarex.lejia.R;

/**
 * 手填购买份数：超过上限时改为上限，按份数重算总价，份数大于最少份数时“减”可点
 */
class CountTextWatcher implements TextWatcher {

	/**
	 * Upper limit for the count; larger or unparseable input is replaced by it.
	 */
	private static final int MAX_COUNT = 100;

	private final LejiaquanBuyActivity activity;

	CountTextWatcher(LejiaquanBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty box is left alone here; FocusChangeListener fills in the minimum when focus
		// leaves.
		if (TextUtils.isEmpty(s)) {
			return;
		}
		int count;
		try {
			count = Integer.parseInt(s.toString());
		} catch (NumberFormatException e) {
			count = MAX_COUNT;
		}
		if (count > MAX_COUNT) {
			// setText runs this watcher again with "100", which then passes and updates the price;
			// the cursor is moved to the end.
			activity.countEdit.setText(String.valueOf(MAX_COUNT));
			activity.countEdit.setSelection(activity.countEdit.getText().length());
			return;
		}
		// Below the minimum, count and price keep their old values until focus is lost.
		if (count < activity.minCount) {
			return;
		}
		activity.count = count;
		// For example, a unit price of 25 and a count of 4 gives a total of 100.
		activity.totalPrice = activity.unitPrice * count;
		activity.priceText.setText(activity.moneySign + PriceUtils.formatPrice(activity.totalPrice));
		// At exactly minCount the minus button is disabled and shows its disabled image.
		boolean canMinus = count > activity.minCount;
		activity.minusButton.setEnabled(canMinus);
		activity.minusButton.setImageResource(canMinus ? R.drawable.wb_submit_minus : R.drawable.wb_submit_minus_enable);
	}
}
