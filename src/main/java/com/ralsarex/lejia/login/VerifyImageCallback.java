/*
 * Reads the raw HTTP response of the captcha request as bytes, decodes them into a Bitmap and puts
 * it into LoginActivity's verify image view, without going through a text parser.
 */
package com.ralsarex.lejia.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralsarex.framework.net.fgview.RequestExecutor;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * 从原始响应读出验证码图片并显示
 */
class VerifyImageCallback extends RequestExecutor.RequestCallbackAdapter {

	private final LoginActivity activity;

	VerifyImageCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(RequestExecutor requestExecutor, HttpResponse response) {
		try {
			byte[] bytes = EntityUtils.toByteArray(response.getEntity());
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			// decodeByteArray returns null for data that is not an image, and the previous image
			// then stays in place.
			if (bitmap != null) {
				activity.verifyImage.setImageBitmap(bitmap);
			}
		} catch (IOException e) {
			// A read failure is only logged; the view keeps its old image.
			e.printStackTrace();
		}
	}
}
