/*
 * Turns the response's data string, a JSON array, into an ArrayList of coupon beans using
 * fastjson.
 */
package com.ralsarex.lejia.order;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;

import java.util.ArrayList;

/**
 * 本单可用的券：平台返回券的数组
 */
class CouponQueryParser extends ResponseParser<ArrayList<GroupPurchaseCouponVOBean>> {

	CouponQueryParser(OrderXicheCommitJiesuanActivity activity) {
	}

	@Override
	public ArrayList<GroupPurchaseCouponVOBean> parseResDate(String resData) {
		// parseArray returns a List, so it is copied into the ArrayList type that the parser's
		// generic signature declares.
		return new ArrayList<GroupPurchaseCouponVOBean>(JSON.parseArray(resData, GroupPurchaseCouponVOBean.class));
	}
}
