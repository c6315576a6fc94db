package com.ralsarex.lejia.heixiazi;

/**
 * HealthRadioGroup 中选中的按钮改变时回调，checkedId 为 -1 表示没有选中
 */
public interface CheckedChangeCallback {

	void onCheckedChanged(HealthRadioGroup group, int checkedId);
}
