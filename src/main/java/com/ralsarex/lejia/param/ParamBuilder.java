package com.ralsarex.lejia.param;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;

import java.util.Map;

/**
 * 请求体的组装：把参数转成 JSON 文本；没有参数时为 null（请求不带请求体）
 */
public class ParamBuilder {

	/**
	 * @param request 要发送的请求
	 * @param params  请求体中的参数，可为 null
	 * @return 参数的 JSON 文本，没有参数时为 null
	 */
	public String build(Request<?> request, Map<String, ?> params) {
		if (params == null || params.isEmpty()) {
			return null;
		}
		return JSON.toJSONString(params);
	}
}
