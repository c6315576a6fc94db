/*
 * Two scroll callbacks that share one argument order: the current x and y come first, then the
 * previous x and y.
 */
package com.ralsarex.framework.widget;

/**
 * {@link ObservableScrollView} 的滚动监听，只需实现关心的方法；两个方法在每次滚动时都会调用
 */
public interface ScrollListener {

    default void onScrolled(int offsetX, int offsetY, int oldX, int oldY) {
    }

    default void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
