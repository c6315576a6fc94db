/*
 * Parses the paged income and expense detail response into one BaoListBean with the JSON library's
 * parseObject.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.BaoListBean;

/**
 * 话费宝、加油宝收支明细解析：分页的明细列表
 */
public class GetBaoListParser extends ResponseParser<BaoListBean> {

	@Override
	public BaoListBean parseResDate(String resData) {
		return JSON.parseObject(resData, BaoListBean.class);
	}
}
