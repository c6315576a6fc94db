/*
 * Shows the result of a top-up on a three-node progress view. A "SUCCESS" state counts as paid and
 * sets progress 1; any other state sets 0. The first node's text is built from the amount and the
 * paid state, unless the reply carries an error message. A missing body, a failure, a parse error
 * and an error all leave the view unchanged.
 */
package com.ralsarex.lejia.hjb;

import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.hjb.bean.TurnInResultQueryResponseDto;

/**
 * 转入结果：已到账时进度走到第二步，否则停在提交；平台给出的原因显示在第一步
 */
class TurnInResultCallback implements RequestCallback<TurnInResultQueryResponseDto> {

	private final ZhuanZhangResultActivity activity;

	TurnInResultCallback(ZhuanZhangResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<TurnInResultQueryResponseDto> request,
			Response<TurnInResultQueryResponseDto> response) {
		TurnInResultQueryResponseDto result = response.getT();
		if (result == null) {
			return;
		}
		boolean paid = SubmitSuccessCallback.STATE_SUCCESS.equals(result.getState());
		// A null or empty amount is parsed as "0". For a paid result with amount "200", the text
		// is "转入", then AmountFormatter's rendering of 200.0, then "元成功".
		String first = "转入" + AmountFormatter.format(Double.parseDouble(TextUtils.isEmpty(result.getAmount()) ? "0"
				: result.getAmount())) + "元" + (paid ? "成功" : "，等待银行处理");
		// Any non-empty error message replaces the whole first-node text, whether or not the order
		// is paid.
		if (!TextUtils.isEmpty(result.getErrormsg())) {
			first = result.getErrormsg();
		}
		activity.progressView.setNodeText(first, "开始计算收益", "收益到账");
		activity.progressView.setProgress(paid ? 1 : 0);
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
