/*
 * Minimal contract for a loading indicator that can report whether it is visible and be dismissed.
 */
package com.ralsarex.framework.net.fgview;

/**
 * 加载提示的控制
 */
public interface LoadingController {

    boolean isShowing();

    void dismiss();
}
