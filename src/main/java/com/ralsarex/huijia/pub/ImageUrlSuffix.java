/*
 * Inserts a size suffix into an image URL just before its last extension dot, choosing the suffix
 * by type.
 */
package com.ralsarex.huijia.pub;

import android.text.TextUtils;

public class ImageUrlSuffix {
	/**
	 * Only TYPE_CARD and TYPE_LIST are handled; any other type returns the URL unchanged.
	 */
	public static final int TYPE_CARD = 1;
	public static final int TYPE_LIST = 2;
	
	/**
	 * These fields are not final, and only SUFFIX_300 and SUFFIX_218_174 are used in this class.
	 */
	public static  String SUFFIX_100 = "_100_100";
	public static  String SUFFIX_200 = "_200_200";
	public static  String SUFFIX_300 = "_300_300";
	public static  String SUFFIX_750 = "_750_750";
	public static  String SUFFIX_1242 = "_1242_1242";
	public static  String SUFFIX_132 = "_132_132";
	public static  String SUFFIX_198 = "_198_198";
	public static  String SUFFIX_218_174 = "_218_174";

	public static String appendSizeSuffix(String url, int type) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}

		int index = url.lastIndexOf(".");
		// 没有点的链接, 视作异常数据, 故不做处理
		if (index == -1 || index < url.lastIndexOf("/")) {
			return url;
		}

		if (type == TYPE_LIST) {
			url = url.substring(0, index) + SUFFIX_300 + url.substring(index);
		} else if (type == TYPE_CARD) {
			url = url.substring(0, index) + SUFFIX_218_174 + url.substring(index);
		}

		return url;
	}
}
