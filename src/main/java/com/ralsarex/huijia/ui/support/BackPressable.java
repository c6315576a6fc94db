package com.ralsarex.huijia.ui.support;

/**
 * 戻るキーの処理をfragmentで行うためのインターフェース
 */
public interface BackPressable {
    /**
     * onBackPressedを処理できたかどうか
     *
     * @return trueは対応できる。false対応できない。
     */
    boolean onBackPressed();
}
