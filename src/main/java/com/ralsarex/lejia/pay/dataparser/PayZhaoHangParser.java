package com.ralsarex.lejia.pay.dataparser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.pay.responsebean.CMBPay;

/**
 * 
 * Class: 招商支付 order
 */
public class PayZhaoHangParser extends BaseParser<CMBPay> {

	/**
	 * 平台把招行网银支付的参数放在 cmbPay 里（与 PaymentVO 一样）；直接给出参数时也照样读。
	 * 回答为空时返回 null。
	 */
	@Override
	public CMBPay parseResDate(String response) {
		if (null == response) {
			return null;
		}
		JSONObject json = JSON.parseObject(response);
		if (json != null && json.getJSONObject("cmbPay") != null) {
			return json.getJSONObject("cmbPay").toJavaObject(CMBPay.class);
		}
		return JSON.parseObject(response, CMBPay.class);
	}

}
