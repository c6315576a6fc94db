/*
 * Turns the voucher list response text into beans, reading them from the content field of the page
 * object.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;

import java.util.ArrayList;

/**
 * 团购券列表的解析：分页数据中的团购券
 */
class VoucherRequestListener extends ResponseParser<ArrayList<GroupPurchaseCouponVOBean>> {

	VoucherRequestListener(MyVoucherActivity activity, boolean isUsable) {
	}

	@Override
	public ArrayList<GroupPurchaseCouponVOBean> parseResDate(String resData) {
		// Always returns a list. It is empty when the text parses to null or has no content field.
		ArrayList<GroupPurchaseCouponVOBean> vouchers = new ArrayList<GroupPurchaseCouponVOBean>();
		JSONObject page = JSON.parseObject(resData);
		if (page != null && page.getString("content") != null) {
			// content is read back out as a string and parsed a second time, as an array of
			// voucher beans.
			vouchers.addAll(JSON.parseArray(page.getString("content"), GroupPurchaseCouponVOBean.class));
		}
		return vouchers;
	}
}
