package com.ralsarex.lejia.pub.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsarex.lejia.VehicleApp;

/**
 * 应用级的简单键值存储（与 CacheUtils 同一份存储）
 */
public class PreferenceUtils {

	private static SharedPreferences preferences() {
		return VehicleApp.getInstance().getSharedPreferences("lejia_cache", Context.MODE_PRIVATE);
	}

	public static String getString(String key) {
		return getString(key, null);
	}

	public static String getString(String key, String defValue) {
		return preferences().getString(key, defValue);
	}

	public static void putString(String key, String value) {
		preferences().edit().putString(key, value).apply();
	}

	public static int getInt(String key, int defValue) {
		return preferences().getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		preferences().edit().putInt(key, value).apply();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return preferences().getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		preferences().edit().putBoolean(key, value).apply();
	}
}
