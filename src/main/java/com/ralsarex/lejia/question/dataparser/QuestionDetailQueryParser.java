/*
 * Turns a response body into a QuestionDetailBean through fastjson, returning null when the body
 * is null or empty, since TextUtils.isEmpty treats both alike.
 */
package com.ralsarex.lejia.question.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.question.responsebean.QuestionDetailBean;

public class QuestionDetailQueryParser extends BaseParser<QuestionDetailBean>{

	@Override
	public QuestionDetailBean parseResDate(String data) {
		if(!TextUtils.isEmpty(data)){
			return JSON.parseObject(data, QuestionDetailBean.class);
		}
		return null;
	}

}
