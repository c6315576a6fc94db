/*
 * Parses a JSON array body into content items and wraps them, as the content, in a new LjqBean,
 * unlike LjqQueryParser, which parses the bean itself from one object.
 */
package com.ralsarex.lejia.lejiaquan.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.LjqBean;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.LjqContentBean;

import java.util.List;

/**
 * 查询用户乐加券列表
 */
public class LjqListQueryParser extends ResponseParser<LjqBean> {

	@Override
	public LjqBean parseResDate(String resBody) {
		LjqBean ljqBean = null;
		// TextUtils.isEmpty catches both null and the empty string, so either one yields null.
		if (!TextUtils.isEmpty(resBody)) {
			ljqBean = new LjqBean();
			List<LjqContentBean> beanLists = JSON.parseArray(resBody, LjqContentBean.class);
			ljqBean.setContent(beanLists);
		}
		return ljqBean;
	}

}
