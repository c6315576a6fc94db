package com.ralsarex.huijia.ui.widget.recyclerview;

/**
 * 列表项点击监听，与 {@link OnItemClickListener} 相同。
 */
public interface ItemClickListener extends OnItemClickListener {
}
