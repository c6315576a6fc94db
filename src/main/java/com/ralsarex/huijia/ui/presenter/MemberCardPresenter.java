/*
 * Loads the user's member cards in a single appApi request and puts the view in one of three
 * states: a card list, an empty state when isListEmpty reports the result as empty, or an error
 * state.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.MemberCardVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * 会员卡 Presenter
 */
public class MemberCardPresenter extends BasePresenter<MemberCardPresenter.MemberCardView> {

    /**
     * 加载会员卡数据
     */
    public void loadMemberCards() {
        appApi.getMemberCards().enqueue(new ApiCallback<ArrayList<MemberCardVO>>(context(), false) {
            @Override
            public void onSuccess(ArrayList<MemberCardVO> cards) {

                if (CollectionUtils.isListEmpty(cards)) {
                    view.showEmpty();
                } else {
                    view.showMemberCards(cards);
                }

            }

            @Override
            public void handleError(String code, String msg) {
                // super.handleError is not called, so only the view's error state reacts to a
                // failure, and the code and message are dropped.
                view.showError();
            }
        });
    }

    public interface MemberCardView extends ContextProvider {

        void showMemberCards(ArrayList<MemberCardVO> cards);

        void showError();

        void showEmpty();
    }
}
