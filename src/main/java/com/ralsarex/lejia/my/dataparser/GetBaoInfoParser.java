/*
 * Parses the account information response data into a single FeeTreasureVo with the JSON library's
 * parseObject.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.FeeTreasureVo;

/**
 * 话费宝、加油宝账户信息解析
 */
public class GetBaoInfoParser extends ResponseParser<FeeTreasureVo> {

	@Override
	public FeeTreasureVo parseResDate(String resData) {
		return JSON.parseObject(resData, FeeTreasureVo.class);
	}
}
