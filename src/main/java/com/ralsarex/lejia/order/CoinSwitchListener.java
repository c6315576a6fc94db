/*
 * Reacts to the coin switch on one of two screens, chosen by which constructor built the listener.
 * On the settlement screen it only asks for a price update. On the commit screen it moves money
 * between finalMoney and balanceAmount, then refreshes the pay sections and amount texts.
 */
package com.ralsarex.lejia.order;

import android.view.View;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 阿Q币开关：结算页重算各项抵扣；支付确认页用币余额抵扣（需支付密码），关闭时退回
 */
class CoinSwitchListener implements MySwitchBtn.OnSwitchListener {

	private OrderCommitActivity commitActivity;
	private OrderXicheCommitJiesuanActivity jiesuanActivity;

	CoinSwitchListener(OrderCommitActivity activity) {
		this.commitActivity = activity;
	}

	CoinSwitchListener(OrderXicheCommitJiesuanActivity activity) {
		this.jiesuanActivity = activity;
	}

	@Override
	public void onSwitched(boolean isSwitchOn) {
		if (jiesuanActivity != null) {
			jiesuanActivity.updatePrices();
			return;
		}
		OrderCommitActivity activity = commitActivity;
		if (isSwitchOn) {
			// The deduction is capped at what is still due. Example: coin 30 and finalMoney 50
			// give balanceAmount 30 and finalMoney 20; coin 80 gives balanceAmount 50 and
			// finalMoney 0.
			activity.balanceAmount = Math.min(activity.coin, activity.finalMoney);
			activity.finalMoney -= activity.balanceAmount;
		} else {
			// Adds back exactly what was deducted, so switching on and then off restores
			// finalMoney if nothing else changed it in between.
			activity.finalMoney += activity.balanceAmount;
			activity.balanceAmount = 0;
		}
		activity.hongbaoPayLayout.setVisibility(activity.balanceAmount > 0 || activity.hongbaoDeduct > 0 ? View.VISIBLE : View.GONE);
		activity.thirdPayLayout.setVisibility(activity.finalMoney > 0 ? View.VISIBLE : View.GONE);
		activity.finalMoneyText.setText(AmountFormatter.formatAmount(activity.finalMoney));
		activity.hongbaoFinalMoneyText.setText(AmountFormatter.formatAmount(activity.finalMoney));
	}
}
