package com.ralsarex.lejia.pub.utils;

/**
 * 应用级的简单键值存储（与 CacheUtils 同一份存储）
 */
public class PreferenceUtils extends CacheUtils {

	/**
	 * 没有存过时返回 null
	 */
	public static String getString(String key) {
		return getString(key, null);
	}
}
