/*
 * Generic callback passing one value of type T to onValue.
 */
package com.ralsarex.huijia.ui.support;

/**
 * 値を一つ受け取るコールバック
 */
public interface ValueCallback2<T> {
    void onValue(T value);
}
