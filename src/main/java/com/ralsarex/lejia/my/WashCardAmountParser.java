package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.ResponseParser;

import org.json.JSONObject;

/**
 * 洗车卡余额的解析：{"amount":分}
 */
class WashCardAmountParser extends ResponseParser<Integer> {

	WashCardAmountParser(MyWashCardActivity activity) {
	}

	@Override
	public Integer parseResDate(String resData) {
		try {
			return new JSONObject(resData).optInt("amount");
		} catch (Exception e) {
			return 0;
		}
	}
}
