/*
 * Adapter for wash car coupon rows. bindItem uses the refund status, the overdue flag and the used
 * status to decide whether a row is live. Live rows get a red background and open
 * QrCodePayActivity with the coupon when tapped; other rows get a gray background and no tap
 * action. It then sets a status badge, the name, the coupon number and the deadline.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.ui.activity.QrCodePayActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.util.HuijiaUtils;

class MyWashCarCouponAdapter extends
        BaseRecyclerAdapter<CouponVO> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.fragment_my_wash_car_coupon_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItem(BaseViewHolder holder_, final CouponVO coupon) {
        ViewHolder holder = (ViewHolder) holder_;
        // A row is live only when refundStatus is null or empty, the coupon is not overdue, and
        // usedStatus is not 1. Failing any one of these makes the row gray.
        if (TextUtils.isEmpty(coupon.getRefundStatus())
                && !coupon.isOverdue() && coupon.getUsedStatus() != 1) {
            holder.view_wrapper
                    .setBackgroundResource(R.drawable.coupon_bg_red);
            final Context context = holder.itemView.getContext();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // Reports the click to the GrowingIO agent before starting the activity.
                    VdsAgent.onClick(this, view);
                    Intent intent = new Intent(context,
                            QrCodePayActivity.class);
                    // The coupon captured at this bind goes in under "data_object" with type 1, so
                    // each rebind installs a listener for the row's current coupon.
                    intent.putExtra("data_object", coupon);
                    intent.putExtra("type", 1);
                    HuijiaUtils.startActivity(context, intent);
                }
            });
        } else {
            holder.view_wrapper
                    .setBackgroundResource(R.drawable.coupon_bg_gray);
            // Holders are reused, so without this a gray row would still open the last live coupon
            // bound to it.
            holder.itemView.setOnClickListener(null);
        }

        // The badge shows whenever status is not 0. Its image checks used first, then refundStatus
        // "1", and otherwise falls back to refunding. For example, usedStatus 0 with refundStatus
        // "2" shows the refunding image.
        holder.iv_status.setVisibility(coupon.getStatus() == 0 ? View.GONE
                : View.VISIBLE);
        int statusRes;
        if (coupon.getUsedStatus() == 1) {
            statusRes = R.drawable.status_used;
        } else if ("1".equals(coupon.getRefundStatus())) {
            statusRes = R.drawable.status_refunded;
        } else {
            statusRes = R.drawable.status_refunding;
        }
        holder.iv_status.setImageResource(statusRes);
        holder.tv_coupon_name.setText(coupon.getCouponName());
        holder.tv_coupon_num.setText(String.format("券号：%s",
                coupon.getCouponId()));
        // With no deadTime the deadline text is left untouched, so a reused row keeps the previous
        // coupon's deadline. Otherwise only the text before the first space is shown.
        if (!TextUtils.isEmpty(coupon.getDeadTime())) {
            holder.tv_coupon_deadline.setText(String.format("有效期至：%s",
                    coupon.getDeadTime().split(" ")[0]));
        }
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.view_wrapper)
        View view_wrapper;
        @Bind(R.id.tv_coupon_name)
        TextView tv_coupon_name;
        @Bind(R.id.tv_coupon_num)
        TextView tv_coupon_num;
        @Bind(R.id.tv_coupon_deadline)
        TextView tv_coupon_deadline;
        @Bind(R.id.iv_qr_code)
        ImageView iv_qr_code;
        @Bind(R.id.iv_status)
        ImageView iv_status;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
