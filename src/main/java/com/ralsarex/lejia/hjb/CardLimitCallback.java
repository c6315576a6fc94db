/*
 * Updates the limit line on the transfer-in page after the card limit query. A non-empty error
 * message from the platform wins and ends handling. Otherwise the limits come from the card
 * already selected on the activity, not from this response.
 */
package com.ralsarex.lejia.hjb;

import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.hjb.bean.TurnInResultQueryResponseDto;

/**
 * 转入页面：显示选中卡的单笔与单日限额；卡不能转入时显示平台给出的原因
 */
class CardLimitCallback implements RequestCallback<TurnInResultQueryResponseDto> {

	private final ZhuanRuActivity activity;

	CardLimitCallback(ZhuanRuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<TurnInResultQueryResponseDto> request,
			Response<TurnInResultQueryResponseDto> response) {
		TurnInResultQueryResponseDto result = response.getT();
		// Returning here keeps the reason from being overwritten by the limit text below.
		if (result != null && !TextUtils.isEmpty(result.getErrormsg())) {
			activity.limitView.setText(result.getErrormsg());
			return;
		}
		HjbBankBean bank = activity.selectedBank;
		// Both amounts must be present; if either is null, the view keeps its previous text. The
		// text is built from AmountFormatter.format of each value placed between the fixed labels.
		if (bank != null && bank.getSingleAmt() != null && bank.getDayAmt() != null) {
			activity.limitView.setText("单笔限额" + AmountFormatter.format(bank.getSingleAmt()) + "元，单日限额"
					+ AmountFormatter.format(bank.getDayAmt()) + "元");
		}
	}

	@Override
	public void onFailure(Request<TurnInResultQueryResponseDto> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<TurnInResultQueryResponseDto> request) {
	}

	@Override
	public void onError(Request<TurnInResultQueryResponseDto> request, int errorCode) {
	}
}
