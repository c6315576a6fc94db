/*
 * Renders coupon orders one row per order, showing only the first OrderVO: its image, name,
 * quantity and unit price. The status text comes from OrderStatusUtils. A pay button appears only
 * while payment is awaited, and it opens OrderCouponSubmitActivity for the coupon's commodity id.
 * Tapping item_right opens a confirmation dialog, and its confirm button passes the order id to
 * the StringCallback registered through setDeleteListener. The adapter performs no deletion
 * itself.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.OrderListVO;
import com.ralsarex.huijia.bean.OrderVO;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.OrderCouponSubmitActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.support.StringCallback;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter2;
import com.ralsarex.huijia.ui.widget.recyclerview.ButterKnifeViewHolder;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.OrderStatusUtils;

/**
 * desc : 优惠券订单列表adapter
 */
class OrderCouponAdapter extends BaseRecyclerAdapter2<OrderListVO> implements
        ServiceConstants {

    /**
     * Receives the order id of a confirmed delete; while it is null, confirming only dismisses the
     * dialog.
     */
    private StringCallback deleteListener;

    class ViewHolder extends ButterKnifeViewHolder {

        @Bind(R.id.tv_order_status)
        TextView tv_order_status;

        @Bind(R.id.iv_coupon_img)
        ImageView iv_coupon_img;

        @Bind(R.id.tv_coupon_name)
        TextView tv_coupon_name;

        @Bind(R.id.tv_coupon_num)
        TextView tv_coupon_num;

        @Bind(R.id.tv_coupon_price)
        TextView tv_coupon_price;

        @Bind(R.id.btn_pay)
        Button btn_pay;

        @Bind(R.id.btn_evaluate)
        Button btn_evaluate;

        @Bind(R.id.item_right)
        View item_right;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    protected ButterKnifeViewHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_coupon_list_item;
    }

    @Override
    protected void bindItem(ButterKnifeViewHolder holder, final OrderListVO orderListVO) {

        ViewHolder vh = (ViewHolder) holder;

        final Context context = vh.itemView.getContext();

        if (orderListVO == null) {
            return;
        }

        // Both buttons start hidden on every bind because holders are reused; the evaluate button
        // is not shown again anywhere below.
        vh.btn_evaluate.setVisibility(View.GONE);
        vh.btn_pay.setVisibility(View.GONE);

        int orderStatus = Integer.valueOf(orderListVO.getPayStatus());
        int orderTotalsStatus = Integer.valueOf(orderListVO.getTotalStatus());
        // The first argument is 2 here, where the product adapter passes 1. When payment is
        // awaited, the text is then blanked and the pay button is revealed instead.
        CharSequence orderStatusText = OrderStatusUtils.buildOrderStatusText(
                2, orderStatus, orderTotalsStatus);
        vh.tv_order_status.setText(orderStatusText);

        if (OrderStatusUtils.isAwaitingPayment(orderStatus, orderTotalsStatus)) {
            vh.tv_order_status.setText("");
            vh.btn_pay.setVisibility(View.VISIBLE);
        }

        OrderVO[] orders = orderListVO.getOrderVOs();

        // Only orders[0] is shown; further OrderVOs are ignored. An empty array or a null first
        // entry skips the image, name, count, price and pay-listener updates.
        if (!CollectionUtils.isArrayEmpty(orders)) {

            final OrderVO orderVO = orders[0];

            if (orderVO != null) {

                vh.iv_coupon_img.setImageBitmap(null);
                ImageLoaderHelper.getInstance().displayListImage(orderVO.getCommodityPic(), vh.iv_coupon_img);

                vh.tv_coupon_name.setText(orderVO.getCommodityName());
                vh.tv_coupon_num.setText(String.valueOf(orderVO.getQuantity()));
                vh.tv_coupon_price.setText(NumberUtils.formatCentsWithUnit(orderVO.getUnitPrice()));

                // The click sends the commodity id, not the order id, under the "id" extra.
                vh.btn_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(context, OrderCouponSubmitActivity.class);
                        intent.putExtra("id", orderVO.getCommodityId());
                        HuijiaUtils.startActivity(context, intent);
                    }
                });
            }
        }


        // The listener is replaced on every bind and captures this bind's orderListVO, so the
        // confirmed id always matches the row's current item.
        vh.item_right.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                final AlertDialog dialog = new AlertDialog(context);
                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialog.dismiss();
                        // Checked at confirm time, so a listener set after binding still receives
                        // the id.
                        if (deleteListener != null) {
                            deleteListener.onResult(orderListVO.getOrderId());
                        }
                    }
                });
                dialog.showMessage("确定删除该订单？");
            }
        });

    }

    /**
     * The coupon list fragment registers a callback here that forwards the id to its presenter's
     * deleteOrder.
     */
    public void setDeleteListener(StringCallback deleteListener) {
        this.deleteListener = deleteListener;
    }
}
