package com.ralsarex.lejia.newlogin;

import android.graphics.Bitmap;

import com.ralsarex.framework.net.fgview.ResponseParser;

/**
 * 图形验证码请求的解析器：响应是图片流，图片由 {@link GraphCodeResultCallback} 从原始响应读取
 */
class GraphCodeCallback extends ResponseParser<Bitmap> {

	private final LoginActivity activity;

	GraphCodeCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public Bitmap parseResDate(String resData) {
		return null;
	}
}
