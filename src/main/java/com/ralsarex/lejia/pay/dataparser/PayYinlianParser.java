/*
 * Converts the payment platform's response to a UnionPay payment into a CUPay object with
 * fastjson, and returns null when the response itself is null.
 */
package com.ralsarex.lejia.pay.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.pay.responsebean.CUPay;

/**
 * 
 * <p>银联支付支付平台返回结果解析.<br/>
 */
public class PayYinlianParser extends BaseParser<CUPay> {

	@Override
	public CUPay parseResDate(String response) {
		CUPay bean = null;
        if (null != response) {
            bean = JSON.parseObject(response, CUPay.class);
        }

        return bean;
	}

}
