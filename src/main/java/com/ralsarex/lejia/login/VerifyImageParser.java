package com.ralsarex.lejia.login;

import android.graphics.Bitmap;

import com.ralsarex.framework.net.fgview.ResponseParser;

/**
 * 图形验证码请求的解析器：响应是图片流，图片由 {@link VerifyImageCallback} 从原始响应读取
 */
class VerifyImageParser extends ResponseParser<Bitmap> {

	private final LoginActivity activity;

	VerifyImageParser(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public Bitmap parseResDate(String resData) {
		return null;
	}
}
