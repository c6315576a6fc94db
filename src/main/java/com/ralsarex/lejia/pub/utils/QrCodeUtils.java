/*
 * Passes a string with the fixed size 400 to QRCodeGenerator.createQRImage and returns its bitmap,
 * letting its AppException propagate.
 */
package com.ralsarex.lejia.pub.utils;

import android.graphics.Bitmap;

import com.ralsarex.framework.exception.AppException;

/**
 * 二维码图片生成
 */
public class QrCodeUtils {

	private static final int SIZE = 400;

	public static Bitmap createQrCode(String content) throws AppException {
		return QRCodeGenerator.createQRImage(SIZE, content);
	}
}
