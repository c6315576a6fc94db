/*
 * Renders text as a square black-and-white QR code Bitmap with ZXing's QRCodeWriter and a UTF-8
 * hint. Empty content and encoding failures are reported as ApiException, and createDefaultQRCode
 * fixes the side at 800 pixels.
 */
package com.ralsarex.huijia.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralsarex.framework.exception.ApiException;

import java.util.Hashtable;

public class QrCodeUtils {

	private static final int DEFAULT_SIZE = 800;

	public static Bitmap createQRCode(String qRCodeContent, int size)
			throws ApiException {
		// A size of 0 falls back to 800; the empty-content ApiException is not caught by the
		// WriterException handler and reaches the caller.
		size = size == 0 ? DEFAULT_SIZE : size;
		try {
			if (qRCodeContent == null || "".equals(qRCodeContent)
					|| qRCodeContent.length() < 1) {
				throw new ApiException("qRCode can't be null");
			}
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

			QRCodeWriter writer=new QRCodeWriter();
			BitMatrix encode = writer.encode(qRCodeContent,BarcodeFormat.QR_CODE,size, size, hints);
			// Pixels are stored row-major at y * size + x, so at size 800 the module at x 3, y 2
			// lands at index 1603.
			int[] pixels = new int[size * size];
			// 逐个像素生成二维码图片：有值为黑色，否则为白色
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					if (encode.get(x, y)) {
						pixels[y * size + x] = Color.BLACK;
					} else {
						pixels[y * size + x] = Color.WHITE;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
			throw new ApiException("qrcode  generate fail");
		}

	}

	public static Bitmap createDefaultQRCode(String url) throws ApiException {
		return createQRCode(url, DEFAULT_SIZE);
	}

}
