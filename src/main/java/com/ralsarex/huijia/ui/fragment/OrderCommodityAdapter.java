/*
 * Renders each order as one list row. The buttons are reset, then the order number and a
 * count-and-total line are filled. One sub view is inflated into ll_commodity_list for each
 * contained OrderVO. Last, the status text is set and at most one of the pay and confirm-received
 * buttons is shown. Totals come from OrderStatusUtils.sumOrderTotals, and the pay button
 * recomputes them at click time to build the PayInfo handed to OrderPayActivity.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.OrderListVO;
import com.ralsarex.huijia.bean.OrderVO;
import com.ralsarex.huijia.bean.pay.PayInfo;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.OrderPayActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.OrderStatusUtils;

/**
 * desc : 产品订单列表adapter
 */
class OrderCommodityAdapter extends BaseRecyclerAdapter<OrderListVO> implements ServiceConstants {

    class ViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_order_status)
        TextView tv_order_status;

        @Bind(R.id.tv_order_id)
        TextView tv_order_id;

        @Bind(R.id.tv_order_comment)
        TextView tv_order_comment;

        @Bind(R.id.btn_cancel)
        Button btn_cancel;

        @Bind(R.id.btn_pay)
        TextView btn_pay;

        @Bind(R.id.btn_confirm_received)
        Button btn_confirm_received;

        @Bind(R.id.ll_commodity_list)
        ViewGroup ll_commodity_list;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    protected BaseViewHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_commodity_list_item;
    }


    @Override
    protected void bindItem(BaseViewHolder holder, final OrderListVO item) {

        ViewHolder vh = (ViewHolder) holder;

        if (item == null) {
            return;
        }

        // Holders are reused across positions, so all three buttons are hidden first; only the
        // status checks further down show one again.
        vh.btn_cancel.setVisibility(View.GONE);
        vh.btn_pay.setVisibility(View.GONE);
        vh.btn_confirm_received.setVisibility(View.GONE);

        // Removes the sub views added by the holder's previous bind; without this, product rows
        // would pile up each time the holder is reused.
        vh.ll_commodity_list.removeAllViews();

        vh.tv_order_id.setText(String.format("订单号：%s", item.getOrderId()));

        // totals[0] fills the item-count slot and totals[1] the amount slot. Example: totals {3,
        // 4500} with deliveryCost 500 shows count 3, a total formatted from 5000 and a delivery
        // cost formatted from 500. With deliveryCost 0, the total comes from 4500 alone. A null
        // result leaves the earlier comment text in place.
        int[] totals = OrderStatusUtils.sumOrderTotals(item.getOrderVOs());
        if (totals != null) {
            long deliveryCost = item.getDeliveryCost();
            String commentText = "";
            if (deliveryCost == 0) {
                commentText = String.format("共%d件商品 合计：￥%s (不含运费)", totals[0],
                        NumberUtils.formatCentsFixed(totals[1]));
            } else {
                commentText = String.format("共%d件商品 合计：￥%s  (含运费 ￥%s)",
                        totals[0],
                        NumberUtils.formatCentsFixed((totals[1] + deliveryCost)),
                        NumberUtils.formatCentsFixed(deliveryCost));
            }
            vh.tv_order_comment.setText(commentText);
        }

        for (OrderVO order : item.getOrderVOs()) {

            LayoutInflater inflater = LayoutInflater.from(vh.itemView.getContext());
            // Inflating with a null root means layout_* attributes on the sub layout's root are
            // not applied; addView below gives the view the list's default layout params.
            View view = inflater.inflate(R.layout.fragment_order_commodity_list_item_sub, null);

            ImageView iv_commodity_icon = (ImageView) view.findViewById(R.id.iv_commodity_icon);
            iv_commodity_icon.setImageBitmap(null);
            ImageLoaderHelper.getInstance().displayListImage(order.getCommodityPic(), iv_commodity_icon);

            ((TextView) view.findViewById(R.id.tv_commodity_name))
                    .setText(order.getCommodityName());

            ((TextView) view.findViewById(R.id.tv_commodity_discount_price))
                    .setText(NumberUtils.formatCentsWithYenSign(order.getUnitPrice()));

            ((TextView) view.findViewById(R.id.tv_commodity_price))
                    .setText(NumberUtils.formatCentsWithYenSign(order.getOriginalPrice()));


            ((TextView) view.findViewById(R.id.tv_commodity_count))
                    .setText(String.format("x%d", order.getQuantity()));

            vh.ll_commodity_list.addView(view);
        }

        // Both statuses arrive as strings; Integer.valueOf throws NumberFormatException for
        // anything that is not a decimal integer, which aborts the whole bind.
        int orderStatus = Integer.valueOf(item.getPayStatus());
        int orderTotalsStatus = Integer.valueOf(item.getTotalStatus());
        // The generic status text is set first. The two checks below replace it with a fixed label
        // ("awaiting payment" or "shipped") and reveal the matching button. Any other status keeps
        // the generic text with every button hidden.
        CharSequence orderStatusText = OrderStatusUtils.buildOrderStatusText(
                1, orderStatus, orderTotalsStatus);
        vh.tv_order_status.setText(orderStatusText);

        if (OrderStatusUtils.isAwaitingPayment(orderStatus, orderTotalsStatus)) {
            vh.tv_order_status.setText("待付款");
            vh.btn_pay.setVisibility(View.VISIBLE);
        } else if (OrderStatusUtils.isShipped(orderStatus, orderTotalsStatus)) {
            vh.tv_order_status.setText("已发货");
            vh.btn_confirm_received.setVisibility(View.VISIBLE);
        }

        final Context context = vh.itemView.getContext();
        vh.btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PayInfo info = new PayInfo();
                info.setOrderId(item.getOrderId());
                info.setOrderType(3);

                // Totals are recomputed at click time from the same OrderVOs. Amount takes the
                // first total, and price takes the second plus delivery cost, e.g. {3, 4500} with
                // delivery 500 gives amount 3 and price 5000. On a null result, setAmount and
                // setPrice are not called.
                int[] totals = OrderStatusUtils.sumOrderTotals(item.getOrderVOs());
                if (totals != null) {
                    info.setAmount(totals[0]);
                    info.setPrice(totals[1] + item.getDeliveryCost());
                }

                Intent intent = new Intent(context, OrderPayActivity.class);
                intent.putExtra("data_object", info);
                HuijiaUtils.startActivity(context, intent);
            }
        });
    }


}
