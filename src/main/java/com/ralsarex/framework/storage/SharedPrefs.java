package com.ralsarex.framework.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ralsarex.framework.App;

/**
 * 描述：Shared Preference存取操作类
 */
public class SharedPrefs {
    /**
     * Loaded at class initialization, so App.getInstance() must already return a context.
     */
    private static SharedPreferences prefs = PreferenceManager
            .getDefaultSharedPreferences(App.getInstance());

    /**
     * Empty body; calling it only forces class initialization, loading prefs early.
     */
    public static void init() {
    }

    /**
     * 保存字符串
     *
     * @param key
     * @param value
     */
    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 同步保存字符串
     *
     * @param key
     * @param value
     */
    public static void saveStringSync(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // Blocks until written to disk; the success result is dropped.
        editor.commit();
    }

    /**
     * 保存double
     *
     * @param key
     * @param value
     */
    public static void saveDouble(String key, double value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Stored as a string because SharedPreferences has no double type; read it back with
        // getDouble.
        editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    /**
     * 保存int
     *
     * @param key
     * @param value
     */
    public static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 保存boolean
     *
     * @param key
     * @param value
     */
    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 获取int
     *
     * @param key
     * @return key在sp中不存在则返回-1
     */
    public static int getInt(String key) {
        // A stored -1 cannot be told apart from a missing key.
        return prefs.getInt(key, -1);
    }

    /**
     * 获取int
     *
     * @param key
     * @return key在sp中不存在则返回defValue
     */
    public static int getIntOrDefault(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * 获取字符串
     *
     * @param key
     * @return key在sp中不存在则返回空字符串
     */
    public static String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * 获取字符串
     *
     * @param key
     * @param defValue 默认值
     * @return key在sp中不存在则返回defValue
     */
    public static String getStringOrDefault(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static double getDouble(String key) {
        // A missing or empty value yields 0; a non-numeric string throws NumberFormatException,
        // and a non-string value under the key throws ClassCastException.
        return TextUtils.isEmpty(prefs.getString(key, "")) ? 0 : Double.parseDouble(prefs.getString(key, ""));
    }

    /**
     * 获取boolean值
     *
     * @param key
     * @param defValue
     * @return 若键key对应的boolean存在则返回其值，否则返回defValue
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
