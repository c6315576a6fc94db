/*
 * Converts the payment platform's response to a red-packet payment into an HBPay object with
 * fastjson, and returns null when the response itself is null.
 */
package com.ralsarex.lejia.pay.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.pay.responsebean.HBPay;

/**
 * <p>红包支付调用支付平台支付成功返回支付结果解析.<br/>
 */
public class PayHongbaoParser extends BaseParser<HBPay> {

	@Override
	public HBPay parseResDate(String response) {
		HBPay bean = null;
        if (null != response) {
            bean = JSON.parseObject(response, HBPay.class);
        }

        return bean;
	}

}
