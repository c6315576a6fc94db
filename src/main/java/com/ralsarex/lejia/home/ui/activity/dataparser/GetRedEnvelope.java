/*
 * Parses a JSON object response into a HongbaoUrlBean with fastjson, returning null for a null or
 * empty body.
 */
package com.ralsarex.lejia.home.ui.activity.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoUrlBean;

/**
 * 获取红包地址
 */
public class GetRedEnvelope extends ResponseParser<HongbaoUrlBean> {
	@Override
	public HongbaoUrlBean parseResDate(String data) {
		HongbaoUrlBean urlBean = null;
		if (data != null && !data.equals("")) {
			urlBean = JSON.parseObject(data, HongbaoUrlBean.class);
		}
		return urlBean;
	}
}
