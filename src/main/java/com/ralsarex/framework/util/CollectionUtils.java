/*
 * Null-safe emptiness checks for lists, collections and arrays: each returns true when its
 * argument is null or has no elements.
 */
package com.ralsarex.framework.util;

import java.util.Collection;
import java.util.List;

/**
 * 与集合相关的工具类
 */
public class CollectionUtils {

    public static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
