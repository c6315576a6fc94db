/*
 * Parses a response body holding a single JSON object directly into the bean, with no wrapping.
 */
package com.ralsarex.lejia.lejiaquan.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.LjqBean;

/**
 * 查询用户乐加券
 */
public class LjqQueryParser extends ResponseParser<LjqBean> {

	@Override
	public LjqBean parseResDate(String resBody) {
		LjqBean ljqBean = null;
		// Only null is screened out here, not the empty string.
		if (null!=resBody) {
			ljqBean = JSON.parseObject(resBody, LjqBean.class);
		}
		return ljqBean;
	}
}
