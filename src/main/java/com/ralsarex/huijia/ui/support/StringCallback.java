/*
 * Hands a single string result to the listener through onResult.
 */
package com.ralsarex.huijia.ui.support;

public interface StringCallback {
    void onResult(String str);
}
