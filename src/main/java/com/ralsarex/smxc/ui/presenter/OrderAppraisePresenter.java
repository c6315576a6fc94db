/*
 * Drives the order appraisal screen: it loads the appraisal data, fetches a link id for the order,
 * checks whether a red packet is a first one, marks the order finished and queries the order's
 * boolean result. Each method queues one fuserApi request and reports back only through
 * OrderAppraiseView, skipping the call when no view is held. checkFirstRedPacket needs a linkId,
 * which the view receives from loadLinkId, so the link id request has to complete first.
 */
package com.ralsarex.smxc.ui.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.event.MeicheshiOperateEvent;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.JsonHelper;
import com.ralsarex.smxc.bean.OrderAppraiseQueryDTO;
import com.ralsarex.smxc.bean.RedPacketInfoVO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class OrderAppraisePresenter extends BasePresenter<OrderAppraisePresenter.OrderAppraiseView> {

    public interface OrderAppraiseView extends ContextProvider {  //评估视图接口
        void showAppraise(OrderAppraiseQueryDTO orderAppraiseQueryDTO);  //订单评估视图接口
        void showLinkId(String linkId); //展示订单linkid的接口方法
        void showResult(boolean result);  //展示查询结果的接口方法
        void onRedPacketChecked(); //查看红包的接口方法
        void onOrderFinished(); //对当前订单完成的接口方法
    }

    public void loadAppraise(String orderId) { //对订单的评估
        Call<OrderAppraiseQueryDTO> orderAppraiseQueryDTOCall = fuserApi.getOrderAppraiseInfo(orderId);
        orderAppraiseQueryDTOCall.enqueue(new ApiCallback<OrderAppraiseQueryDTO>(context()) {
            @Override
            public void onSuccess(OrderAppraiseQueryDTO orderAppraiseQueryDTO) {
                // Both a held view and a non-null body are required; a null appraisal is dropped
                // silently.
                if (view != null && orderAppraiseQueryDTO != null) {
                    view.showAppraise(orderAppraiseQueryDTO); //显示某个订单的评估结果
                }
            }
        });
    }

    public void loadLinkId(String orderId) {
        Call<JsonObject> jsonObjectCall = fuserApi.getNewLink("1", "o", orderId);
        jsonObjectCall.enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // An empty or missing linkId field skips the view; the same field is read a second
                // time when it is passed on.
                if (!TextUtils.isEmpty(JsonHelper.getString(jsonObject, "linkId"))) {
                    if (view != null) {
                        view.showLinkId(JsonHelper.getString(jsonObject, "linkId"));
                    }
                }
            }
        });
    }

    public void checkFirstRedPacket(String code, String linkId) {
        Call<RedPacketInfoVO> redPacketInfoVOCall = fuserApi.getRedPacketIncome(linkId, code);
        redPacketInfoVOCall.enqueue(new ApiCallback<RedPacketInfoVO>(context(), false) {
            @Override
            public void onSuccess(RedPacketInfoVO redPacketInfoVO) {
                if (redPacketInfoVO != null) {
                    // The view is notified only when the packet is marked first and its code
                    // equals "0000"; any other code, or a packet that is not first, does nothing.
                    if (view != null && redPacketInfoVO.isFirst() && "0000".equals(redPacketInfoVO.getCode())) {
                        view.onRedPacketChecked();
                    }
                }
            }
        });
    }

    public void finishOrder(String id) { // 用户对当前订单完成操作
        Call<Empty> emptyCall = fuserApi.finishOrder(id);
        emptyCall.enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                if (view != null) {
                    // The MeicheshiOperateEvent is posted inside the null check, so finishing with
                    // no view held posts no event.
                    view.onOrderFinished();
                    EventBus.getDefault().post(new MeicheshiOperateEvent(0));
                }
            }
        });
    }

    public void checkAppraiseResult(String id) { //查询订单结果
        Call<JsonObject> jsonObjectCall = fuserApi.getOrderResult(id);
        jsonObjectCall.enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (view != null && jsonObject != null) {
                    // Reads the result field through JsonHelper and hands the boolean straight to
                    // showResult.
                    boolean result = JsonHelper.getBoolean(jsonObject, "result");
                    view.showResult(result);
                }
            }
        });
    }
}
