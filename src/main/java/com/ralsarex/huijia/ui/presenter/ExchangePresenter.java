/*
 * Requests the exchange money data once through appApi and passes the returned bean to the view as
 * received. Errors go to the default ApiCallback handling, and no state is kept between calls.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.ExchangeBean;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class ExchangePresenter extends  BasePresenter<ExchangePresenter.ExchangeView>{

    public void loadExchange() {
        appApi.getExchangeMoney().enqueue(new ApiCallback<ExchangeBean>(context()) {
            @Override
            public void onSuccess(ExchangeBean exchangeBean) {
                view.showExchange(exchangeBean);
            }
        });
    }

    public interface  ExchangeView extends ContextProvider{
        void showExchange(ExchangeBean exchange);
    }
}
