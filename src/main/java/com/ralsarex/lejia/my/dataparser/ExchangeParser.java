/*
 * Parses the exchange-rate response data into a single ExchangeBean with the JSON library's
 * parseObject.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.ExchangeBean;

/**
 * 卡币兑换倍率解析
 */
public class ExchangeParser extends ResponseParser<ExchangeBean> {

	@Override
	public ExchangeBean parseResDate(String resData) {
		return JSON.parseObject(resData, ExchangeBean.class);
	}
}
