package com.ralsarex.lejia.lejiaquan;

import com.ralsarex.framework.net.fgview.ResponseParser;

/**
 * 商城配置文本的解析：取其中第一个网址作为商城地址，没有时为null
 */
class QueryXmlCallback extends ResponseParser<String> {

	/**
	 * The fragment argument is not kept.
	 */
	QueryXmlCallback(MallWebFragment fragment) {
	}

	@Override
	public String parseResDate(String resData) {
		if (resData == null) {
			return null;
		}
		for (String token : resData.split("[\\s=\"'<>]+")) {
			if (token.startsWith("http://") || token.startsWith("https://")) {
				return token;
			}
		}
		return null;
	}
}
