/*
 * Keeps two default identifiers, for the car and the black box, in one lazily created shared
 * instance, and moves them to and from a private SharedPreferences file named by SETTING_INFOS.
 * Callers set the public fields and call saveMe to store them, or call readMe to load them; clear
 * blanks the stored values but leaves the in-memory fields as they are.
 */
package com.ralsarex.lejia.pub.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储配置文件
 */
public class CConfiguration {
	private static final String LOG_TAG = "Configuration";
	private static final String SETTING_INFOS = "settings";

	public String defaultBlackBoxId;
	public String defaultCarID;

	public static CConfiguration instance = null;

	private CConfiguration() {
	}

	public static CConfiguration getInstance() {
		if (instance == null) {
			instance = new CConfiguration();
		}
		return instance;
	}

	/**
	 * save setting to the preference
	 * 
	 * @param dmContext
	 */
	public void saveMe(Context dmContext) {
		SharedPreferences settings = dmContext.getSharedPreferences(
				SETTING_INFOS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("defaultCarID", defaultCarID);
		editor.putString("defaultBlackBoxId", defaultBlackBoxId);

		// commit writes to disk synchronously and blocks until the write finishes.
		editor.commit();
	}

	/**
	 * read setting from the preference
	 * 
	 * @param dmContext
	 */
	public void readMe(Context dmContext) {

		SharedPreferences settings = dmContext.getSharedPreferences(
				SETTING_INFOS, Context.MODE_PRIVATE);
		// The current field value is the fallback, so a key missing from the file leaves the field
		// unchanged; after clear, the stored empty strings are read back instead.
		defaultCarID = settings.getString("defaultCarID", defaultCarID);
		defaultBlackBoxId = settings.getString("defaultBlackBoxId", defaultBlackBoxId);
	}

	/**
	 * 清除配置文件
	 */
	public void clear(Context dmContext) {
		SharedPreferences settings = dmContext.getSharedPreferences(
				SETTING_INFOS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("defaultCarID", "");
		editor.putString("defaultBlackBoxId", "");
		editor.commit();
	}
}
