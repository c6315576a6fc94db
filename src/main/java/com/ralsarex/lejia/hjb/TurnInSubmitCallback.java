/*
 * Supplies the parameters for creating a top-up order and handles the reply. It stores the
 * returned order number on the activity and shows the confirm dialog with bank name and amount. A
 * missing body, a failure, a parse error and an error do nothing.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.hjb.bean.HjbOrderDto;

import java.util.HashMap;

/**
 * 转入订单已创建：记下订单号，显示确认转入对话框
 */
public class TurnInSubmitCallback implements RequestCallback<HjbOrderDto> {

	private final ZhuanRuActivity activity;

	TurnInSubmitCallback(ZhuanRuActivity activity) {
		this.activity = activity;
	}

	/**
	 * 创建订单用的参数：选中的卡号与金额（分）
	 */
	public HashMap<String, String> getParams() {
		// Builds a new map on each call, so createTransferOrder can add transType to it. The
		// amount is sent as the text of the activity's fen value.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("bankCardNo", activity.selectedBank.getBankCardNo());
		params.put("amount", String.valueOf(activity.amountFen));
		return params;
	}

	@Override
	public void onSuccess(Request<HjbOrderDto> request, Response<HjbOrderDto> response) {
		HjbOrderDto order = response.getT();
		// A reply without a body leaves orderNumber unchanged and shows no dialog.
		if (order == null) {
			return;
		}
		activity.orderNumber = order.getNoOrder();
		// The plain double division prints, for example, 150050 fen as 1500.5 and 10000 fen as
		// 100.0.
		activity.turnInDialog.show("从" + activity.selectedBank.getBankName() + "转入"
				+ (double) activity.amountFen / 100d + "元");
	}

	@Override
	public void onFailure(Request<HjbOrderDto> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<HjbOrderDto> request) {
	}

	@Override
	public void onError(Request<HjbOrderDto> request, int errorCode) {
	}
}
