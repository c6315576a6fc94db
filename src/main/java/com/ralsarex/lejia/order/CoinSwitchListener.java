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
		OrderCommitActivity a = commitActivity;
		if (isSwitchOn) {
			a.balanceAmount = Math.min(a.coin, a.finalMoney);
			a.finalMoney -= a.balanceAmount;
		} else {
			a.finalMoney += a.balanceAmount;
			a.balanceAmount = 0;
		}
		a.hongbaoPayLayout.setVisibility(a.balanceAmount > 0 || a.hongbaoDeduct > 0 ? View.VISIBLE : View.GONE);
		a.thirdPayLayout.setVisibility(a.finalMoney > 0 ? View.VISIBLE : View.GONE);
		a.finalMoneyText.setText(AmountFormatter.formatAmount(a.finalMoney));
		a.hongbaoFinalMoneyText.setText(AmountFormatter.formatAmount(a.finalMoney));
	}
}
