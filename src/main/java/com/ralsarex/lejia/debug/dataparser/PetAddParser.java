/*
 * Maps a response string onto a ResMessage bean with fastjson, returning null when the string is
 * null.
 */
package com.ralsarex.lejia.debug.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.debug.responsebean.ResMessage;

/**
 * 
 * 返回消息解析器
 */
public class PetAddParser extends ResponseParser<ResMessage> {

	@Override
	public ResMessage parseResDate(String responseStr) {
		ResMessage obj = null;
		if (responseStr != null) {
			obj = JSON.parseObject(responseStr, ResMessage.class);
		}

		return obj;
	}
}
