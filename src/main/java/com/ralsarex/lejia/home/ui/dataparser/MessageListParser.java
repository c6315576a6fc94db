/*
 * Reads a JSON object, takes its "content" string and parses that string as an array of
 * MessageBean.
 */
package com.ralsarex.lejia.home.ui.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.home.responsebean.MessageBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListParser extends BaseParser<List<MessageBean>>{

	@Override
	public List<MessageBean> parseResDate(String resData) throws DataException {
		// Empty input is rejected with a DataException rather than returning null or an empty
		// list.
		if(TextUtils.isEmpty(resData))
			throw new DataException("data can't be null , and platform return no data!");
		
		try {
			JSONObject object = new JSONObject(resData);
			String content = object.getString("content");
			return JSON.parseArray(content, MessageBean.class);
		} catch (JSONException e) {
			throw new DataException("data parserException");
		}
	}

}
