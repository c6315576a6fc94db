/*
 * Parses the membership card response, an object whose "list" field holds the card array, into
 * MemberCardVO objects.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.MemberCardVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡列表的解析：{"list":[...]}
 */
class MemberCardsRequestHandler extends ResponseParser<List<MemberCardVO>> {

	MemberCardsRequestHandler(MyMemberCardsActivity activity) {
	}

	@Override
	public List<MemberCardVO> parseResDate(String resData) {
		JSONObject data = JSON.parseObject(resData);
		// A body that does not parse to an object, or that has no "list", gives an empty list
		// instead of null.
		if (data == null || data.getString("list") == null) {
			return new ArrayList<MemberCardVO>();
		}
		return JSON.parseArray(data.getString("list"), MemberCardVO.class);
	}
}
