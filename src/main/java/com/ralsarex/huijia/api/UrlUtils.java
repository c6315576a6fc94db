/*
 * Adds query parameters to a URL through Android's Uri builder, which encodes each key and value.
 */
package com.ralsarex.huijia.api;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

/**
 * URL 工具类
 */

public class UrlUtils {

    /**
     * 拼接url参数
     */
    public static String appendQuery(String url, Map<String, String> params) {
        // A null url or null or empty params returns url unchanged; otherwise "a?x=1" with {y=2}
        // becomes "a?x=1&y=2", appended in the map's iteration order.
        if (url != null && params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.appendQueryParameter(key, params.get(key));
            }
            return builder.build().toString();
        }
        return url;
    }
}
