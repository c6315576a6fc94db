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
		HongbaoUrlBean commenuser;
		if (resBody != null && !resBody.equals("")) {
			commenuser = JSON.parseObject(resBody, HongbaoUrlBean.class);
		}else commenuser=null;
		return commenuser;
	}


}
