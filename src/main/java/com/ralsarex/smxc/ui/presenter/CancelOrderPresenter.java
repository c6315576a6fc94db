/*
 * Loads the list of cancellation reasons and submits an order cancellation. Each is one
 * asynchronous request queued on fuserApi, and its success callback forwards the result to the
 * attached CancelOrderView. A view implementing both methods can show the reasons first, then pass
 * a filled CancelOrderRequestVO to cancelOrder.
 */
package com.ralsarex.smxc.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.CancelOrderRequestVO;
import com.ralsarex.smxc.bean.CancelReasonVO;

import java.util.ArrayList;

import retrofit2.Call;

public class CancelOrderPresenter extends BasePresenter<CancelOrderPresenter.CancelOrderView> {

    public interface CancelOrderView extends ContextProvider{

        void showCancelReasons(ArrayList<CancelReasonVO> cancelReasonVOs);  //展示取消原因的接口方法
        void onCancelSuccess(); //取消订单成功的接口方法
    }

    public void loadCancelReasons(){  //加载取消原因
        //获取取消原因的call
        Call<ArrayList<CancelReasonVO>> cancelReasonsCall = fuserApi.getCancelReasons();  //CancelReasonVO为取消订单原因的类
        //排队调用
        cancelReasonsCall.enqueue(new ApiCallback<ArrayList<CancelReasonVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<CancelReasonVO> cancelReasonVOs) {  //该方法此时为异步
                if(view != null){
                    view.showCancelReasons(cancelReasonVOs);  //展示订单取消原因的列表
                }
            }
        });

    }

    public void cancelOrder(CancelOrderRequestVO cancelOrderRequestVO){   //取消订单
        Call<Empty> emptyCall = fuserApi.cancelOrder(cancelOrderRequestVO);
        emptyCall.enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {  //当前用户取消成功后的接口方法
                if(view != null){
                    view.onCancelSuccess();  //订单取消成功
                }
            }
        });
    }


}
