/*
 * Converts the response to a China Merchants Bank payment order into a CMBPay object with
 * fastjson, and returns null when the response itself is null.
 */
package com.ralsarex.lejia.pay.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.pay.responsebean.CMBPay;

/**
 * 
 * Class: 招商支付 order
 */
public class PayZhaoHangParser extends BaseParser<CMBPay> {

	@Override
	public CMBPay parseResDate(String response) {
		CMBPay bean = null;
        if (null != response) {
            bean = JSON.parseObject(response, CMBPay.class);
        }

        return bean;
	}

}
