/*
 * Parses the card-binding response data into one CardMemberCardVO with the JSON library's
 * parseObject, whatever the class name suggests.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.CardMemberCardVO;

/**
 * 绑卡结果解析：绑定的会员卡信息（卡号、会员号、有效期等）
 */
public class GetOilCardAmount extends ResponseParser<CardMemberCardVO> {

	@Override
	public CardMemberCardVO parseResDate(String resData) {
		return JSON.parseObject(resData, CardMemberCardVO.class);
	}
}
