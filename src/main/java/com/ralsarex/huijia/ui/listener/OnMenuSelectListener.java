package com.ralsarex.huijia.ui.listener;

import com.ralsarex.huijia.ui.support.MenuCallback;

/**
 * 下拉菜单选中某项，同 {@link MenuCallback}。
 */
public interface OnMenuSelectListener extends MenuCallback {
}
