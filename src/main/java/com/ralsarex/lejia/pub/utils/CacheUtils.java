/*
 * Static typed accessors over one private SharedPreferences file reached through the VehicleApp
 * instance, so callers need no Context. Each put commits synchronously before returning. Doubles
 * are stored as strings and parsed back on read, so putDouble and getDouble must be used as a pair
 * for a key.
 */
package com.ralsarex.lejia.pub.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsarex.lejia.VehicleApp;

/**
 * 本地缓存：以 SharedPreferences 保存键值（定位信息、列表 JSON、版本号等）
 */
public class CacheUtils {

	private static final String CACHE_NAME = "lejia_cache";

	/**
	 * Looks the file up on every call instead of caching it, so it depends on
	 * VehicleApp.getInstance() returning the application each time.
	 */
	private static SharedPreferences getPreferences() {
		return VehicleApp.getInstance().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(String key) {
		// A missing key gives an empty string, not null.
		return getString(key, "");
	}

	public static String getString(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	/** 同 getString */
	public static String get(String key) {
		return getString(key);
	}

	/** 同 getString */
	public static String getCache(String key) {
		return getString(key);
	}

	public static void putString(String key, String value) {
		// commit writes to disk on the calling thread and blocks until it is done.
		getPreferences().edit().putString(key, value).commit();
	}

	public static int getInt(String key, int defValue) {
		return getPreferences().getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		getPreferences().edit().putBoolean(key, value).commit();
	}

	/**
	 * 没有存过时返回 0
	 */
	public static Double getDouble(String key) {
		// Reading with a null default separates a key that was never stored from a stored value.
		String value = getPreferences().getString(key, null);
		if (value == null) {
			return 0d;
		}
		try {
			// For example "12.5" gives 12.5, while text such as "abc" falls into the catch and
			// gives 0.
			return Double.valueOf(value);
		} catch (NumberFormatException e) {
			return 0d;
		}
	}

	/** 以字符串保存，null 删除该键 */
	public static void putDouble(String key, Double value) {
		if (value == null) {
			// Removing the key rather than storing "null" keeps getDouble returning 0 for it
			// afterwards.
			getPreferences().edit().remove(key).commit();
		} else {
			getPreferences().edit().putString(key, String.valueOf(value)).commit();
		}
	}
}
