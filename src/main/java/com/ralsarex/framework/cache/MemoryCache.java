/*
 * Holds one eagerly created process-wide map behind synchronized put and get, so all threads see
 * the same values.
 */
package com.ralsarex.framework.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内的键值缓存
 */
public class MemoryCache {

    private static final MemoryCache instance = new MemoryCache();

    private final Map<String, Object> values = new HashMap<String, Object>();

    public static MemoryCache getInstance() {
        return instance;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Returns null both for a key that was never put and for a key stored with a null value.
     */
    public synchronized Object get(String key) {
        return values.get(key);
    }
}
