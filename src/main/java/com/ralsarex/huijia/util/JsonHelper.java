/*
 * Null-tolerant readers for Gson JsonObject fields. A null parent, a missing key or an explicit
 * JSON null yields null for strings and booleans and 0 for ints, so a stored 0 cannot be told
 * apart from an absent value. Values of the wrong type let Gson's getAs* exceptions propagate.
 */
package com.ralsarex.huijia.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonHelper {
    public static String getString(JsonObject parent, String key){
        if (parent != null) {
            JsonElement element = parent.get(key);
            if (element != null && !element.isJsonNull()) {
                return element.getAsString();
            }
        }
        return null;
    }

    public static int getInt(JsonObject parent, String key){
        if (parent != null) {
            JsonElement element = parent.get(key);
            if (element != null && !element.isJsonNull()) {
                return element.getAsInt();
            }
        }
        return 0;
    }

    public static Boolean getBoolean(JsonObject parent, String key){
        if (parent != null) {
            JsonElement element = parent.get(key);
            if (element != null && !element.isJsonNull()) {
                return element.getAsBoolean();
            }
        }
        return null;
    }
}
