/*
 * Gates Android logcat output behind a global switch and a minimum level, with one-argument
 * overloads that use the fixed tag "--->>". Nothing is written until enabled is set to true.
 * printJson pretty-prints JSON text through debug and reports unparseable input through error.
 */
package com.ralsarex.huijia.util;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuijiaLog {
    /**
     * Off by default, so every method here stays silent until code elsewhere sets this flag.
     */
    public static boolean enabled = false;
    /**
     * Private and never changed in this class, so once logging is enabled every level passes.
     */
    private static int minLevel = Log.VERBOSE;

    /**
     * Both conditions must hold; for example, DEBUG passes once enabled because DEBUG ≥ VERBOSE.
     */
    public static boolean isLoggable(int level) {
        return enabled && level >= minLevel;
    }

    public static void verbose(String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("--->>", msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("--->>", msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void info(String msg) {
        if (isLoggable(Log.INFO)) {
            Log.i("--->>", msg);
        }
    }

    public static void info(String tag, String msg) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String msg) {
        if (isLoggable(Log.WARN)) {
            Log.w("--->>", msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, msg);
        }
    }

    public static void error(String msg) {
        if (isLoggable(Log.ERROR)) {
            Log.e("--->>", msg);
        }
    }

    public static void error(String tag, String msg) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg, throwable);
        }
    }

    /**
     * Checked at the ASSERT level but written with Log.e, so it appears as an ordinary error
     * entry.
     */
    public static void wtf(String msg) {
        if (isLoggable(Log.ASSERT)) {
            Log.e("--->>", msg);
        }
    }

    public static void wtf(String tag, String msg) {
        if (isLoggable(Log.ASSERT)) {
            Log.e(tag, msg);
        }
    }

    /**
     * Picks the parser by the first character without trimming, so text with leading whitespace or
     * a bare value falls to the "error json" branch. Objects and arrays are re-serialised with
     * 4-space indentation and logged at debug level. Null or empty input logs a debug note and
     * returns.
     */
    public static void printJson(String json) {
        if (TextUtils.isEmpty(json)) {
            debug("Empty/Null json content");
            return;
        }

        try {
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                String message = jsonObject.toString(4);
                debug(message);
                return;
            }
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                String message = jsonArray.toString(4);
                debug(message);
                return;
            }
            error("error json: " + json);
        } catch (JSONException e) {
            error(e.getMessage() + "\n" + json);
        }
    }

    /**
     * Same flow as printJson(String), but every message goes under the given tag.
     */
    public static void printJson(String tag, String json) {
        if (TextUtils.isEmpty(json)) {
            debug(tag, "Empty/Null json content");
            return;
        }

        try {
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                String message = jsonObject.toString(4);
                debug(tag, message);
                return;
            }
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                String message = jsonArray.toString(4);
                debug(tag, message);
                return;
            }
            error(tag, "error json: " + json);
        } catch (JSONException e) {
            error(tag, e.getMessage() + "\n" + json);
        }
    }
}
