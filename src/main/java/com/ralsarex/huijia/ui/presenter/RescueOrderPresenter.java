/*
 * Backs a rescue order form with three independent requests: charge rules and order creation
 * through appApi, and the user's cars through fuserApi. Results reach the view as a charge list,
 * an order-created signal or a car list. The presenter keeps no state, so the calls may run in any
 * order.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CreateOrderResponseVO;
import com.ralsarex.huijia.bean.RescueChargeVO;
import com.ralsarex.huijia.bean.RescueOrderVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.UserAutoVO;

import java.util.ArrayList;

public class RescueOrderPresenter  extends BasePresenter<RescueOrderPresenter.RescueOrderView> {


    public void loadCharges() {
        appApi.getRescueChargeRules().enqueue(new ApiCallback<ArrayList<RescueChargeVO>>(context(), true) {
            @Override
            public void onSuccess(ArrayList<RescueChargeVO> rescueChargeVOs) {
                // A list that isListEmpty rejects is not passed on, so the view keeps whatever it
                // showed before.
                if (!CollectionUtils.isListEmpty(rescueChargeVOs) && view != null) {
                    view.showCharges(rescueChargeVOs);
                }
            }
        });
    }

    public void createOrder(String plateNo, RescueOrderVO orderVO) {
        appApi.createRescueOrder(plateNo,orderVO).enqueue(new ApiCallback<CreateOrderResponseVO>(context(), true) {
            @Override
            public void onSuccess(CreateOrderResponseVO createOrderResponseVO) {
                if (view != null) {
                    // The response body is not read; only success is reported.
                    view.onOrderCreated();
                }
            }
        });

    }
        /**
         * The view must also handle the car list from loadUserAutos, declared below.
         */
        public interface RescueOrderView extends ContextProvider {

        void showCharges(ArrayList<RescueChargeVO> charges);

        void onOrderCreated();

        void showUserAutos(ArrayList<UserAutoVO> autos);
    }

    public void loadUserAutos() {
        // Cars come from fuserApi, not appApi, the same source UserAutoPresenter uses.
        fuserApi.getUserCars().enqueue(new ApiCallback<ArrayList<UserAutoVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<UserAutoVO> autos) {
                // Unlike the other two callbacks, this one passes the list on without checking it
                // or the view.
                view.showUserAutos(autos);
            }
        });
    }
}
