/*
 * Text watcher shared by three screens; exactly one field is set, depending on the constructor
 * used. On the withdraw page a non-empty input enables the next button. On the coin exchange page
 * it updates the price text. On the online wash-card pay fragment it only triggers a recompute.
 */
package com.ralsarex.lejia.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralsarex.framework.util.AmountFormatter;

/**
 * 金额输入框的监听：提现页有输入才能点下一步；卡币兑换页显示可得卡币；洗车卡在线充值页重算金额
 */
class AmountTextWatcher implements TextWatcher {

	private MyTiXianActivity tiXianActivity;
	private ExchangeAACoinActivity exchangeActivity;
	private PayWashCardOnLineFragment onLineFragment;

	AmountTextWatcher(MyTiXianActivity activity) {
		this.tiXianActivity = activity;
	}

	AmountTextWatcher(ExchangeAACoinActivity activity) {
		this.exchangeActivity = activity;
	}

	AmountTextWatcher(PayWashCardOnLineFragment fragment) {
		this.onLineFragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimmed, so input made only of spaces counts as empty for each screen.
		String amount = s.toString().trim();
		if (tiXianActivity != null) {
			tiXianActivity.nextButton.setEnabled(!TextUtils.isEmpty(amount));
		} else if (exchangeActivity != null) {
			if (TextUtils.isEmpty(amount)) {
				// Clearing on empty input keeps an old result from staying on screen after the
				// field is erased.
				exchangeActivity.priceText.setText("");
			} else if ("point".equals(exchangeActivity.type)) {
				// 联通积分按兑换倍率得到的卡币
				exchangeActivity.priceText.setText(exchangeActivity.exchangeInfo);
			} else {
				// 人民币按0.85兑换卡币，只输了小数点时不显示
				try {
					// Example: an input of 100 gives a product of 85 in value; the exact text
					// format comes from AmountFormatter.
					exchangeActivity.priceText.setText(AmountFormatter.multiply(amount, "0.85"));
				} catch (NumberFormatException e) {
					exchangeActivity.priceText.setText("");
				}
			}
		} else if (onLineFragment != null) {
			onLineFragment.refreshAmount();
		}
	}
}
