/*
 * Checks the card number and password and then sends card activation requests, and loads the
 * user's autos, the bank name for a card number and the card purchase page address. Each request
 * is queued on appApi and answered through an ApiCallback, so the view gets the result later, not
 * when the call returns. BankCardView chains its callback names through default methods. An
 * implementer only needs to override the last one in each chain: showToast, onAutoListLoaded,
 * onActiveSuccess, showBankName, openWebPage and onError.
 */
package com.ralsarex.huijia.ui.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.bean.AutoVoPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;

import java.util.ArrayList;

public class BankCardPresenter extends
        BasePresenter<BankCardPresenter.BankCardView> {
    /**
     * Integer.MAX_VALUE is passed as the page size so the auto list comes back
     * as a single page.
     */
    private final int maxSize = Integer.MAX_VALUE;

    /**
     * 绑卡页与救援卡激活页对同一回调的命名不一，各写法由下面的默认方法串起来。
     */
    public interface BankCardView extends ContextProvider {
        default void showMessage(String message) {
            showToast(message);
        }

        default void showToast(String message) {
        }

        default void showAutos(ArrayList<AutoVO> autos) {
            showCars(autos);
        }

        default void showCars(ArrayList<AutoVO> autos) {
            onAutoListLoaded(autos);
        }

        default void onAutoListLoaded(ArrayList<AutoVO> autos) {
        }

        default void showBankName(String bankName) {
        }

        default void showResult(int type) {
            onCardActivated(type);
        }

        default void onCardActivated(int type) {
            onActiveSuccess(type);
        }

        /**
         * This is the end of the showResult chain. The int is the type set by the caller: 0 from
         * bindCard and 3 from bindCardWithCode or activeCard.
         */
        default void onActiveSuccess(int type) {
        }

        default void openWebPage(String url) {
        }

        default void onError(String reason) {
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. The number is checked first, so with both fields
     * empty only the card number message appears, and no request is sent in either case. When both
     * are present it sends activateCard with type 2 and an empty code, and success reaches the
     * view as showResult(0).
     */
    public void bindCard(String number, String passwd) {
        if (TextUtils.isEmpty(number)) {
            view.showMessage("卡号不能为空");
            return;
        } else if (TextUtils.isEmpty(passwd)) {
            view.showMessage("密码不能为空");
            return;
        }
        else
            appApi.activateCard(2, number, passwd, "").enqueue(
                    new ApiCallback<JsonObject>(context()) {

                        @Override
                        public void onSuccess(JsonObject result) {
                            Logger.debug(result.toString());
                            // This skips showResult when no view is set at the time the response
                            // arrives. The result is only logged.
                            if (null != view)
                                view.showResult(0);
                        }
                    });

    }

    /**
     * Uses the same two checks as bindCard, but the code is not checked and is sent as given with
     * type 3. activeCard passes a car id in this code slot, so the same request serves both pages.
     * Success always reports showResult(3).
     */
    public void bindCardWithCode(String number, String passwd, String code) {
        if (TextUtils.isEmpty(number)) {
            view.showMessage("卡号不能为空");
            return;
        } else if (TextUtils.isEmpty(passwd)) {
            view.showMessage("密码不能为空");
            return;
        }
        appApi.activateCard(3, number, passwd, code).enqueue(
                new ApiCallback<JsonObject>(context()) {

                    @Override
                    public void onSuccess(JsonObject result) {
                        Logger.debug(result.toString());
                        StringUtils.getJsonString(result, "result");
                        view.showResult(3);
                    }
                });

    }

    /**
     * 以卡号、密码和所选车辆激活救援卡，同 {@link #bindCardWithCode}。
     */
    public void activeCard(String number, String passwd, String carId) {
        bindCardWithCode(number, passwd, carId);
    }

    public void loadCars() {
        loadAutos();
    }

    /**
     * 取购卡页面地址并交给页面打开；地址在返回的 "result" 中。
     */
    public void loadBuyCardUrl(String cardType) {
        appApi.getCardUrl(cardType).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject result) {
                String url = StringUtils.getJsonString(result, "result");
                if (view != null && !TextUtils.isEmpty(url)) {
                    view.openWebPage(url);
                }
            }
        });
    }

    /**
     * Requests cars from offset 0 with page size maxSize and hands the page content to showAutos.
     * On error the base handling runs first, and then the message goes to onError if a view is
     * set. loadCars is only an alias for this method.
     */
    public void loadAutos() {
        appApi.getNoRescueCars(0, maxSize).enqueue(
                new ApiCallback<AutoVoPage>(context(), false) {
                    @Override
                    public void onSuccess(AutoVoPage result) {
                        view.showAutos(result.getContent());
                    }

                    @Override
                    public void handleError(String code, String message) {
                        super.handleError(code, message);
                        if (view != null) {
                            view.onError(message);
                        }
                    }
                });
    }

    /**
     * The response's "result" field is shown as the bank name as read, with no empty check, unlike
     * loadBuyCardUrl.
     */
    public void queryBankName(String number) {
        appApi.queryBankName(number).enqueue(new ApiCallback<JsonObject>(context()) {

            @Override
            public void onSuccess(JsonObject result) {
                String bankname = StringUtils.getJsonString(result, "result");
                view.showBankName(bankname);
            }
        });
    }
}
