/*
 * Parses the brand response into a CarBrand; the raw type returns Object, which BrandLoadCallback
 * casts back to CarBrand.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.CarBrand;

/**
 * 汽车品牌解析：按首字母分组的品牌列表，结果为 {@link CarBrand}
 */
@SuppressWarnings("rawtypes")
public class BrandQueryParser extends ResponseParser {

	@Override
	public Object parseResDate(String resData) {
		return JSON.parseObject(resData, CarBrand.class);
	}
}
