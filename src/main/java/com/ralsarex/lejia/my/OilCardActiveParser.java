package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.ResponseParser;

import org.json.JSONObject;

/**
 * 油卡充值码兑换结果的解析：到账金额（分）
 */
class OilCardActiveParser extends ResponseParser<Integer> {

	OilCardActiveParser(OilCardActiveActivity activity) {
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
