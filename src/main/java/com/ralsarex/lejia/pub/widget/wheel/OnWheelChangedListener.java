/*
 * Callback from WheelView with the previous and new item indexes.
 */
package com.ralsarex.lejia.pub.widget.wheel;

/**
 * 滚轮当前项改变时回调
 */
public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
