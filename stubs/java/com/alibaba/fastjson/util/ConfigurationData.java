// Stand-in for ConfigurationData (a settings helper kept under fastjson's package, not part of
// fastjson): string values stored in SharedPreferences.
package com.alibaba.fastjson.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigurationData {

    private static final String PREFS = "configuration_data";
    private static final ConfigurationData INSTANCE = new ConfigurationData();

    public static ConfigurationData getInstance() {
        return INSTANCE;
    }

    public String readSpDataString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public void saveSpDataString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
