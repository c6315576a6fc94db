/*
 * Supports a red packet screen tied to an order. It loads the red packet templates for the order,
 * claims a packet by template id, and loads the first hot evaluations for the order. Each call is
 * independent and reports only to the view.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.HotEvaluate;
import com.ralsarex.smxc.bean.RedPacketTplVO;

import java.util.ArrayList;

public class RedPacketPresenter2 extends BasePresenter<RedPacketPresenter2.RedPacketView> {

    public void loadRedPacketTemplates(String orderId) {
        final Location location = HuijiaApplication.getInstance().getLocation();
        final User user = HuijiaApplication.getInstance().getCurrentUser();

        // Templates are scoped by the current city code and the current user's id; an empty string
        // is sent when there is no current user.
        fuserApi.getOrderPackets(orderId, location.getCityCode(), user == null ? "" : user.getUserId())
                .enqueue(new ApiCallback<ArrayList<RedPacketTplVO>>(context(), false) {
                    @Override
                    public void onSuccess(ArrayList<RedPacketTplVO> templates) {
                        // The template list is forwarded even when it is null.
                        if (view != null) {
                            view.showRedPacketTemplates(templates);
                        }
                    }
                });
    }

    public void receiveRedPacket(String templateId) {
        fuserApi.getPackets(templateId).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject object) {
                // Receipt is reported only when the response body is non-null; its contents are
                // not read.
                if (object != null && view != null) {
                    view.onRedPacketReceived();
                }
            }
        });
    }

    public void loadHotEvaluates(String orderId) {
        fuserApi.getFirstHotEvaluate(orderId).enqueue(new ApiCallback<ArrayList<HotEvaluate>>(context(), false) {
            @Override
            public void onSuccess(ArrayList<HotEvaluate> hotEvaluates) {
                // Only a null list is dropped; an empty list still reaches showHotEvaluates.
                if (view == null || hotEvaluates == null) {
                    return;
                }

                view.showHotEvaluates(hotEvaluates);
            }
        });
    }

    public interface RedPacketView extends ContextProvider {
        void showRedPacketTemplates(ArrayList<RedPacketTplVO> templates);

        void showHotEvaluates(ArrayList<HotEvaluate> hotEvaluates);

        void onRedPacketReceived();
    }
}
