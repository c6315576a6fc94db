/*
 * Fetches the user's oil card and hands the response to the view as it arrives.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.MyOilCardVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class OilCardPresenter
        extends BasePresenter<OilCardPresenter.OilCardView> {
    public interface OilCardView extends ContextProvider {
        void showOilCard(MyOilCardVO result);
    }

    public void loadOilCard() {
        appApi.getMyOilCard().
                enqueue(new ApiCallback<MyOilCardVO>(context(), true) {
                    @Override
                    public void onSuccess(MyOilCardVO result) {
                        // Neither view nor result is checked here, so the view must be set and
                        // showOilCard must handle the returned value as it is.
                        view.showOilCard(result);
                    }
                });
    }
}
