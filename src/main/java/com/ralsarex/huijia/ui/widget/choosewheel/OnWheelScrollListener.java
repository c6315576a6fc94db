/*
 * Callbacks marking the start and the end of a drag on a wheel.
 */
package com.ralsarex.huijia.ui.widget.choosewheel;

/**
 * 滚轮拖动开始和结束的监听
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(ChooseWheelView wheel);

    void onScrollingFinished(ChooseWheelView wheel);
}
