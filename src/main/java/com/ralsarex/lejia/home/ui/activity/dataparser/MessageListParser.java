/*
 * Parses a message response by reading the "content" string of a JSON object and parsing that
 * string as a MessageBean array.
 */
package com.ralsarex.lejia.home.ui.activity.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.MessageBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MessageBean's parser
 */
public class MessageListParser extends ResponseParser<List<MessageBean>> {

	@Override
	public List<MessageBean> parseResDate(String data)
			throws DataException {
		// Empty input and malformed JSON both end in a DataException rather than a null result, so
		// callers handle a single failure type.
		if(TextUtils.isEmpty(data)){
			throw new DataException("data can't be null , and platform return no data!");
		}
		List<MessageBean> list = null;
		try {
			JSONObject jsonObject = new JSONObject(data);
			String content = jsonObject.getString("content");
			list = JSON.parseArray(content, MessageBean.class);
		} catch (JSONException e) {
			throw new DataException("data parserException");
		}
		return list;
	}
}
