/*
 * Reuses CoinLogPresenter's loading, and HuiCoinView's default methods turn the parent's callbacks
 * into this page's calls. A loaded page of logs goes to showRecords and then onLoadComplete. The
 * no-more-data signal calls only onLoadComplete. A loaded user goes to showUserCoin.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.bean.HuiCoinLogVO;
import com.ralsarex.huijia.bean.UserVO;

import java.util.ArrayList;

/**
 * 惠币余额与流水：同 {@link CoinLogPresenter}，页面回调换用本页的名称。
 */
public class HuiCoinPresenter extends CoinLogPresenter {

    public void refreshCoin() {
        loadUserVo();
    }

    public interface HuiCoinView extends CoinLogView {

        void showRecords(ArrayList<HuiCoinLogVO> recordList);

        void onLoadComplete();

        void showUserCoin(UserVO userVO);

        void onCountChanged(int count);

        void onRequestFailed(int action, int errCode, int httpCode);

        @Override
        default void onCoinLogsLoaded(ArrayList<HuiCoinLogVO> coinLogs) {
            showRecords(coinLogs);
            onLoadComplete();
        }

        @Override
        default void onNoMoreData() {
            onLoadComplete();
        }

        @Override
        default void onUserLoaded(UserVO userVO) {
            showUserCoin(userVO);
        }
    }
}
