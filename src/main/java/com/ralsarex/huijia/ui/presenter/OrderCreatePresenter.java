/*
 * Prepares and sends an order for one or more commodities and fetches the data the order screen
 * needs. Two objects held for the presenter's lifetime build up state across calls.
 * buildOrderCommodities, or setSingleCommodity for one item, fills the commodity array of
 * orderInfo, which is used to query applicable coupons, and that of orderRequest, which is used to
 * create the order. setPayPassword adds the password, and submitOrder adds balances and coupons
 * and sends the request. loadCoupons must come after the commodities are built, while
 * loadCommodity and loadUser stand alone and only forward their results to the view.
 */
package com.ralsarex.huijia.ui.presenter;

import android.text.TextUtils;

import com.ralsarex.framework.exception.ApiException;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.BalanceVO;
import com.ralsarex.huijia.bean.CommodityVO;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.bean.CouponVoList;
import com.ralsarex.huijia.bean.CreateOrderRequestVO;
import com.ralsarex.huijia.bean.CreateOrderResponseVO;
import com.ralsarex.huijia.bean.OrderCommodityVO;
import com.ralsarex.huijia.bean.OrderInfoWrap;
import com.ralsarex.huijia.bean.SkuVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class OrderCreatePresenter extends BasePresenter<OrderCreatePresenter.OrderCreateView> implements
        ServiceConstants {

    /**
     * Accumulates across calls and is never reset, so a password, balance or coupon list set
     * earlier stays in place for a later submitOrder.
     */
    private CreateOrderRequestVO orderRequest = new CreateOrderRequestVO();

    private OrderInfoWrap orderInfo = new OrderInfoWrap();

    /**
     * 组装商品列表
     *
     * @param commodities
     */
    public void buildOrderCommodities(ArrayList<CommodityVO> commodities) {
        // A null or empty list changes nothing, leaving any commodities from an earlier call in
        // place.
        if (!CollectionUtils.isListEmpty(commodities)) {
            // Two parallel arrays are filled at the same index: the order request needs only the
            // SKU id and quantity, while the coupon query also needs category, commodity and shop
            // ids.
            OrderCommodityVO[] orderCommodities = new OrderCommodityVO[commodities.size()];
            OrderCommodityVO[] commodityVOs = new OrderCommodityVO[commodities.size()];
            for (int i = 0; i < commodities.size(); i++) {
                OrderCommodityVO orderCommodity = new OrderCommodityVO();
                OrderCommodityVO commodityVO = new OrderCommodityVO();
                // A commodity with no SKUs gets no SKU id on either entry but is still added to
                // both arrays.
                if (!CollectionUtils.isArrayEmpty(commodities.get(i).getSkuList())) {
                    //TODO 获取SKUID,默认取第一项
                    SkuVO sku = commodities.get(i).getSkuList()[0];
                    orderCommodity.setSkuId(sku.getSkuId());
                    commodityVO.setSkuId(sku.getSkuId());
                }
                // Every line is ordered with quantity 1, stored as the string "1", and the same
                // value goes into the coupon query's number field.
                orderCommodity.setQuantity(String.valueOf(1));
                commodityVO.setCategoryId(String.valueOf(commodities.get(i).getCatalogId()));
                commodityVO.setCommodityId(commodities.get(i).getCommodityId());
                commodityVO.setNumber(String.valueOf(1));
                commodityVO.setShopId(commodities.get(i).getShopId());
                orderCommodities[i] = orderCommodity;
                commodityVOs[i] = commodityVO;
            }
            orderInfo.setCommodityVOs(commodityVOs);
            orderRequest.setOrderCommodityVOs(orderCommodities);
        }
    }

    /**
     * 单个商品填单
     *
     * @param commidity
     */
    public void setSingleCommodity(CommodityVO commidity) {
        // A null commodity is ignored; otherwise it is wrapped in a one-element list so both entry
        // points share the same array building.
        if (null != commidity) {
            ArrayList<CommodityVO> list = new ArrayList<>(1);
            list.add(commidity);
            buildOrderCommodities(list);
        }
    }

    public void setPayPassword(String password) {
        orderRequest.setPayPassword(password);
    }

    //提交订单
    public void submitOrder(final ArrayList<BalanceVO> balanceVOs, final ArrayList<String> couponIds) {
        // When there are balances to spend, a password must already be set through setPayPassword;
        // if it is not, an ApiException is thrown before any request is sent.
        if (!CollectionUtils.isListEmpty(balanceVOs)) {
            if (TextUtils.isEmpty(orderRequest.getPayPassword())) {
                throw new ApiException("需要支付密码");
            }
            orderRequest.setBalance(balanceVOs);
        }

        // An empty coupon list is skipped, so coupons set by an earlier call are kept.
        if (!CollectionUtils.isListEmpty(couponIds)) {
            orderRequest.setConponId(couponIds);
        }

        orderRequest.setPayType(String.valueOf(1));
        orderRequest.setDeliveryType(String.valueOf(3));
        Logger.log(orderRequest.toString());
        appApi.createOrder(orderRequest).enqueue(new ApiCallback<CreateOrderResponseVO>(context()) {
            @Override
            public void onSuccess(CreateOrderResponseVO result) {
                if (result != null && view != null) {
                    view.showOrderCreated(result);
                }
            }
        });
    }

    public void loadCoupons() {
        // Requires buildOrderCommodities or setSingleCommodity to have run with a non-empty list
        // first; otherwise an ApiException is thrown and no request is made.
        if (null == orderInfo.getCommodityVOs()) {
            throw new ApiException("please call setOrderCommodity");
        }
        Logger.log(orderInfo.toString());
        appApi.queryCoupons(orderInfo).enqueue(new ApiCallback<CouponVoList>(context()) {
            @Override
            public void onSuccess(CouponVoList result) {
                if (result != null) {
                    view.showCoupons(result.getResult());
                }
            }
        });
    }

    public void loadCommodity(String commodityId) {
        appApi.getCommodityDetail(commodityId).enqueue(new ApiCallback<CommodityVO>(context()) {
            @Override
            public void onSuccess(CommodityVO result) {
                if (result != null && view != null) {
                    view.showCommodity(result);
                }
            }
        });
    }

    public void loadUser() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context()) {
            @Override
            public void onSuccess(UserVO result) {
                if (view != null && result != null) {
                    view.showUser(result);
                }
            }
        });
    }

    public interface OrderCreateView extends ContextProvider {
        void showCommodity(CommodityVO commodity);

        void showOrderCreated(CreateOrderResponseVO result);

        void showCoupons(CouponVO[] coupons);

        void showUser(UserVO user);
    }
}
