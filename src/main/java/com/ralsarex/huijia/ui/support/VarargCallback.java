/*
 * Generic callback passing any number of T items in one call.
 */
package com.ralsarex.huijia.ui.support;

/**
 * 可変長引数を受け取るコールバック
 */
public interface VarargCallback<T> {
    void onItems(T... items);
}
