/*
 * Base64-encodes a string without line breaks and decodes it back, so decode(encode(s)) returns s.
 */
package com.ralsarex.lejia.pub.utils;

import android.util.Base64;

/**
 * 密钥保存前的编码（Base64），取用时由 decode 还原
 */
public class KeyEncoder {

	public static String encode(String key) {
		// Both methods use the platform default charset, which keeps the round trip consistent on
		// one device.
		return Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
	}

	public static String decode(String encoded) {
		return new String(Base64.decode(encoded, Base64.NO_WRAP));
	}
}
