/*
 * Receives the adapter position of a row the user clicked.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

/**
 * 列表项点击监听
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
