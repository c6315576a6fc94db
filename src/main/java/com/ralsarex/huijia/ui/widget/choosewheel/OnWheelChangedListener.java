/*
 * Callback fired when a wheel's current item changes from one value to another.
 */
package com.ralsarex.huijia.ui.widget.choosewheel;

/**
 * 滚轮当前项改变的监听
 */
public interface OnWheelChangedListener {

    void onChanged(ChooseWheelView wheel, int oldValue, int newValue);
}
