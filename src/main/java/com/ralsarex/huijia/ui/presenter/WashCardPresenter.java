/*
 * Loads the wash card data for one screen: the ratio for a given type, the recharge reward list
 * and the current user. It also activates a card from a code. Each method is a separate request
 * whose result goes to WashCardView only while a view is attached, and the presenter keeps no
 * state between them.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.WashCardRatio;
import com.ralsarex.huijia.bean.WcwRechargeReward;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class WashCardPresenter extends BasePresenter<WashCardPresenter.WashCardView> {
    public void loadRatio(int type) {
        fuserApi.getWashCardRatio(type).enqueue(new ApiCallback<WashCardRatio>(context(), false) {
            @Override public void onSuccess(WashCardRatio data) {
                if(view != null){
                    // The ratio is passed on even when the body is null, unlike loadUserCard,
                    // which drops a null user.
                    view.showRatio(data);
                }
            }
        });
    }

    public void loadRechargeRewards(){
        fuserApi.getRechargeRewards().enqueue(new ApiCallback<ArrayList<WcwRechargeReward>>(context()) {
            @Override public void onSuccess(ArrayList<WcwRechargeReward> data) {
                // An empty reward list is not passed on, so the view keeps the rewards it showed
                // before.
                if(!CollectionUtils.isListEmpty(data)){
                    if(view != null){
                        view.showRewards(data);
                    }
                }
            }
        });
    }

    public void rechargeCard(String code){
        // Only success is handled here, and failures get ApiCallback's default handling.
        fuserApi.activateWashingCard(code).enqueue(new ApiCallback<Empty>(context()) {
            @Override public void onSuccess(Empty data) {
                if(view != null){
                    view.onRechargeSuccess();
                }
            }
        });
    }

    public void loadUserCard(){
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context(), false) {
            @Override public void onSuccess(UserVO data) {
                if (data != null && view != null) {
                    view.showUser(data);
                }
            }
        });
    }

    public interface WashCardView extends ContextProvider {
        void showRatio(WashCardRatio ratio);
        void showRewards(ArrayList<WcwRechargeReward> rewards);
        void onRechargeSuccess();
        void showUser(UserVO user);
    }
}
