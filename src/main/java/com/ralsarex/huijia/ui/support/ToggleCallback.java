/*
 * Reports which item was toggled and its new checked state.
 */
package com.ralsarex.huijia.ui.support;

/**
 * トグル
 */
public interface ToggleCallback {
    void onToggle(int which, boolean checked);
}
