/*
 * Loads the bank menu and the user's related bank accounts for the attached view, and deletes an
 * account. The two loading methods push their results straight to the view. Deleting does not
 * touch the view: it posts a RefreshBankCardEvent on the default EventBus for whatever subscriber
 * reloads the list.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.pay.BankNoVO;
import com.ralsarex.huijia.event.RefreshBankCardEvent;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class BankCardPresenter2 extends BasePresenter<BankCardPresenter2.BankCardView> {

    public interface BankCardView extends ContextProvider {
        void showMenu(AppMenuVO menu);

        void showBankCards(ArrayList<BankNoVO> cards);
    }

    public void loadBankMenu() {

        // The menu request is scoped to the city of the application's current location; the other
        // two arguments are fixed.
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();

        appApi.getAppMenus("v10.0.0", "71", cityCode).enqueue(new ApiCallback<AppMenuVO>(context()) {
            @Override
            public void onSuccess(AppMenuVO menuVO) {

                if (view != null && menuVO != null) {
                    view.showMenu(menuVO);
                }
            }
        });
    }

    public void loadBankCards() {
        fuserApi.getRelatedAccounts().enqueue(new ApiCallback<ArrayList<BankNoVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<BankNoVO> bankNoVOs) {
                // Only the view is checked; the list is passed on as received, so the view must
                // cope with an empty or null list.
                if (view != null) {
                    view.showBankCards(bankNoVOs);
                }
            }
        });
    }

    public void deleteBankCard(BankNoVO card) {
        fuserApi.deleteAccNoInfo(card.getAccNo()).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                // The refresh event goes out only when the response body is non-null and a view is
                // still attached.
                if (empty != null && view != null) {
                    EventBus.getDefault().post(new RefreshBankCardEvent());
                }
            }
        });
    }
}
