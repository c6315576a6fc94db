package com.ralsarex.huijia.ui.support;

/**
 * Void callback
 */
public interface VoidCallback {
    /**
     * 実行
     */
    void onAction();
}
