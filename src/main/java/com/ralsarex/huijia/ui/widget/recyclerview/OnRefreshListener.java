/*
 * A single callback fired when the user asks to reload the list.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {

    void onRefresh();
}
