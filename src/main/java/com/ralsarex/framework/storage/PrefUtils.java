/*
 * Adds int shortcuts that forward to the inherited SharedPrefs methods getIntOrDefault and
 * saveInt.
 */
package com.ralsarex.framework.storage;

/**
 * SharedPreference读写，同 {@link SharedPrefs}
 */
public class PrefUtils extends SharedPrefs {

    public static int getInt(String key, int defValue) {
        return getIntOrDefault(key, defValue);
    }

    public static void putInt(String key, int value) {
        saveInt(key, value);
    }
}
