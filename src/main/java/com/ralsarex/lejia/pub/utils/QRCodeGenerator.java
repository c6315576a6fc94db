/*
 * Turns a text string into a square black-and-white QR code Bitmap using ZXing's QRCodeWriter. The
 * one-argument overload forwards the text with the default 200-pixel side. The two-argument
 * overload encodes with a UTF-8 character set hint, copies every matrix cell into an ARGB pixel
 * array and loads that array into a new bitmap. Null or empty text and encoder failures both come
 * out as AppException.
 */
package com.ralsarex.lejia.pub.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralsarex.framework.exception.AppException;

import java.util.Hashtable;

/**
 * 二维码生成工具
 */
public class QRCodeGenerator {
	/** 二维码的默认宽度 */
	private static final int QR_BASE_PIXEL = 200;

	/**
	 * 
	 * @param qrpixel 二维码的宽度
	 * @param QRCode 二维码信息
	 * @return 返回Bitmap图片对象
	 * @throws AppException
	 */
	public static Bitmap createQRImage(int qrpixel, String QRCode)
			throws AppException {
		// Only zero is replaced by the default side; any other value, including a negative one, is
		// passed on unchanged.
		if (qrpixel == 0) {
			qrpixel = QR_BASE_PIXEL;
		}
		try {
			// This AppException is not a WriterException, so it leaves the method without passing
			// through the catch below.
			if (QRCode == null || "".equals(QRCode) || QRCode.length() < 1) {
				throw new AppException("qRCode can't be null");
			}
			// 配置二维码参数
			Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// 生成二维码信息矩阵
			BitMatrix matrix = new QRCodeWriter().encode(QRCode,
					BarcodeFormat.QR_CODE, qrpixel, qrpixel, hst);
			// 使用矩阵转为位图
			int[] pixels = new int[qrpixel * qrpixel];
			for (int y = 0; y < qrpixel; y++) {
				for (int x = 0; x < qrpixel; x++) {
					// Cells are stored row by row: with qrpixel 200, cell x=3, y=2 lands at index
					// 2*200+3 = 403, and set cells become opaque black while all others become
					// opaque white.
					if (matrix.get(x, y)) {
						pixels[y * qrpixel + x] = 0xff000000;
					} else {
						pixels[y * qrpixel + x] = 0xffffffff;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(qrpixel, qrpixel,
					Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, qrpixel, 0, 0, qrpixel, qrpixel);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
			throw new AppException("qrcode  generate fail");
		}
	}

	/**
	 * 
	 * @param QRCode
	 *            二维码信息
	 * @return 返回Bitmap对象
	 * @throws AppException
	 */
	public static Bitmap createQRImage(String QRCode) throws AppException {
		return createQRImage(QR_BASE_PIXEL, QRCode);
	}
}
