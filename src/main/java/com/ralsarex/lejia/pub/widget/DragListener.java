package com.ralsarex.lejia.pub.widget;

/**
 * 拖动监听：拖过阈值后按手指位置回调
 */
public interface DragListener {

	/**
	 * @param y 手指在窗口内容区的纵坐标（已去掉状态栏高度）
	 */
	void onDrag(float y);
}
