/*
 * Parses an amount response body as the int under "amount".
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.ResponseParser;

import org.json.JSONObject;

/**
 * 金额的解析：{"amount":分}（洗车卡余额、油卡充值码兑换到账金额）
 */
class AmountParser extends ResponseParser<Integer> {

	@Override
	public Integer parseResDate(String resData) {
		try {
			// optInt gives 0 when the key is missing, and any exception, such as a body that is
			// not JSON, also yields 0.
			return new JSONObject(resData).optInt("amount");
		} catch (Exception e) {
			return 0;
		}
	}
}
