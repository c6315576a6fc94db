/*
 * Parses the red-packet balance response data into a single HongbaoAmountBean with the JSON
 * library's parseObject.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoAmountBean;

/**
 * 红包余额解析
 */
public class GetHongbaoAmount extends ResponseParser<HongbaoAmountBean> {

	@Override
	public HongbaoAmountBean parseResDate(String resData) {
		return JSON.parseObject(resData, HongbaoAmountBean.class);
	}
}
