/*
 * Turns the raw response string into a list of AssistantBean for the assistant query.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.AssistantBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 浮动引导列表解析
 */
class BuoyResponseParser extends ResponseParser<List<AssistantBean>> {

	private final QueryAssistant service;

	BuoyResponseParser(QueryAssistant service) {
		this.service = service;
	}

	@Override
	public List<AssistantBean> parseResDate(String resData) {
		// An empty or null string gives an empty list instead of being handed to fastjson.
		if (TextUtils.isEmpty(resData)) {
			return new ArrayList<AssistantBean>();
		}
		// fastjson maps a JSON array to AssistantBean objects.
		return JSON.parseArray(resData, AssistantBean.class);
	}
}
