/*
 * Holds shared commodity data: a static slot for the commodity being bought, and builders that
 * pair display names with codes from string array resources for type, distance and sort choices.
 * Each builder reads two parallel arrays and zips them by index into name/value pairs.
 */
package com.ralsarex.lejia.common;

import android.content.Context;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * 商品的共享数据：正在购买的商品，以及商品列表的分类、距离与排序选项（名称与代码）
 */
public class CommodityHolder {

	/** 正在购买（详情页点了购买）的商品，支付结果页分享时用 */
	public static CommodityVO commodity;

	/** 商品分类：洗车、维修、美容、保养 */
	public static ArrayList<BasicNameValuePair> getTypeList(Context context) {
		return pairs(context, R.array.ljq_type_names, R.array.ljq_type_codes);
	}

	/** 距离（千米），最后一项为默认 */
	public static ArrayList<BasicNameValuePair> getDistanceList(Context context) {
		return pairs(context, R.array.ljq_distance_names, R.array.ljq_distance_codes);
	}

	/** 排序方式，第一项为默认 */
	public static ArrayList<BasicNameValuePair> getSortList(Context context) {
		return pairs(context, R.array.ljq_sort_names, R.array.ljq_sort_codes);
	}

	/**
	 * Zips two string arrays by index into pairs whose name is the label and value the code; for
	 * names {"A","B"} and codes {"1","2"} it returns [A=1, B=2]. The loop is driven by
	 * names.length, so the codes array must have at least as many entries or an
	 * ArrayIndexOutOfBoundsException is thrown. Each call builds a new list.
	 */
	private static ArrayList<BasicNameValuePair> pairs(Context context, int namesRes, int codesRes) {
		String[] names = context.getResources().getStringArray(namesRes);
		String[] codes = context.getResources().getStringArray(codesRes);
		ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		for (int i = 0; i < names.length; i++) {
			list.add(new BasicNameValuePair(names[i], codes[i]));
		}
		return list;
	}
}
