package com.ralsarex.huijia.ui.support;

import com.ralsarex.huijia.bean.CustomMenu;

/**
 * メニューのコールバック
 */
public interface MenuCallback {
    /**
     * @param menu メニュー
     */
    void onMenuSelected(CustomMenu menu);
}
