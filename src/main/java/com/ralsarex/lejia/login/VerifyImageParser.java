/*
 * Serves as the parser for the captcha request; it returns null for any text, so no Bitmap ever
 * comes from parsing.
 */
package com.ralsarex.lejia.login;

import android.graphics.Bitmap;

import com.ralsarex.framework.net.fgview.ResponseParser;

/**
 * 图形验证码请求的解析器：响应是图片流，图片由请求的回调从原始响应读取
 */
public class VerifyImageParser extends ResponseParser<Bitmap> {

	@Override
	public Bitmap parseResDate(String resData) {
		return null;
	}
}
