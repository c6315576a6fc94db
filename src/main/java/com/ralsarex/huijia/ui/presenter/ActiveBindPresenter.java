/*
 * Runs MenuPresenter's service-menu and invite-code loads under this page's names.
 * ActiveBindView's default methods route the parent's showMenu and showInviteCode callbacks to
 * showActiveList and showRecommendResult, so a page implements these two names instead.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.bean.MenuCell;

import java.util.ArrayList;

/**
 * 激活与绑定入口列表：同 {@link MenuPresenter}，页面回调换用本页的名称。
 */
public class ActiveBindPresenter extends MenuPresenter {

    public void loadActiveList() {
        loadServiceMenu();
    }

    /**
     * 查询已填写的推荐人编码，没有时为空
     */
    public void queryRecommend() {
        loadInviteCode();
    }

    public interface ActiveBindView extends MenuView {

        void showActiveList(ArrayList<MenuCell> menuList);

        void showRecommendResult(String name);

        @Override
        default void showMenu(ArrayList<MenuCell> cells) {
            showActiveList(cells);
        }

        @Override
        default void showInviteCode(String inviteCode) {
            showRecommendResult(inviteCode);
        }
    }
}
