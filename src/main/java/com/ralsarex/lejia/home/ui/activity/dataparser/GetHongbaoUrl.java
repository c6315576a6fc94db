/*
 * Converts a response body into a HongbaoUrlBean with fastjson's JSON.parseObject. When the body
 * is null or the empty string it skips parsing and returns null.
 */
package com.ralsarex.lejia.home.ui.activity.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoUrlBean;

/**
 * 解析红包url,返回体为空时返回null
 */
public class GetHongbaoUrl extends BaseParser<HongbaoUrlBean> {

	@Override
	public HongbaoUrlBean parseResDate(String resBody) throws DataException {
		HongbaoUrlBean result;
		if (resBody != null && !resBody.equals("")) {
			result = JSON.parseObject(resBody, HongbaoUrlBean.class);
		}else result=null;
		return result;
	}


}
