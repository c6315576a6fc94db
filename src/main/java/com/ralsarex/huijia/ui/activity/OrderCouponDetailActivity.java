/*
 * Shows one coupon order. onCreate attaches an OrderDetailPresenter and loads the order named by
 * the "id" extra, and the result arrives in showOrderDetail. That method fills the fixed fields
 * from the first OrderVO and its first VouchersDTO, sets the status text, and shows the pay button
 * while payment is awaited. pay and gotoCouponDetail read the presenter's orderDetail and pass the
 * first order's commodity id to the next screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.OrderDetailVO;
import com.ralsarex.huijia.bean.OrderVO;
import com.ralsarex.huijia.bean.VouchersDTO;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.OrderDetailPresenter;
import com.ralsarex.huijia.ui.view.TintedButton;
import com.ralsarex.huijia.util.OrderStatusUtils;

/**
 * 消费券订单详情
 */
public class OrderCouponDetailActivity extends HuijiaActivity implements ServiceConstants,
        OrderDetailPresenter.OrderDetailView {

    @Bind(R.id.iv_coupon)
    ImageView iv_coupon;
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.tv_order_time)
    TextView tv_order_time;

    @Bind(R.id.tv_coupon_deadline)
    TextView tv_coupon_deadline;

    @Bind(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @Bind(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @Bind(R.id.tv_sum_price)
    TextView tv_sum_price;

    @Bind(R.id.tv_coupon_status)
    TextView tv_coupon_status;
    @Bind(R.id.ll_order_coupon_wrapper)
    LinearLayout ll_order_coupon_wrapper;

    /**
     * Made visible only by showOrderDetail when the order is awaiting payment. Otherwise it keeps
     * whatever visibility the layout gives it.
     */
    @Bind(R.id.btn_pay)
    TintedButton btn_pay;

    private OrderDetailPresenter presenter = new OrderDetailPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_coupon_detail);
        presenter.attach(this);

        String orderId = getIntent().getStringExtra("id");
        presenter.loadOrderDetail(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /**
     * Opens the submit screen for the first order's commodity. While the presenter holds no order,
     * or one with no OrderVO, a toast is shown instead.
     */
    @OnClick(R.id.btn_pay)
    public void pay() {
        Intent intent = new Intent(this, OrderCouponSubmitActivity.class);
        if (presenter.orderDetail != null && !CollectionUtils.isArrayEmpty(presenter.orderDetail.getOrderVOs())) {
            intent.putExtra("id", presenter.orderDetail.getOrderVOs()[0].getCommodityId());
            startIntent(intent);
        } else {
            AndroidUtils.showToast("订单异常，请重新下单");
        }
    }

    /**
     * Uses the same guard as pay, but when no order is available the click does nothing.
     */
    @OnClick(R.id.layout_coupon)
    public void gotoCouponDetail() {
        Intent intent = new Intent(this, CouponDetailActivity.class);
        if (presenter.orderDetail != null && !CollectionUtils.isArrayEmpty(presenter.orderDetail.getOrderVOs())) {
            intent.putExtra("id", presenter.orderDetail.getOrderVOs()[0]
                    .getCommodityId());
            startIntent(intent);
        }
    }

    @Override
    public void showOrderDetail(OrderDetailVO orderDetail) {

        tv_order_id.setText(orderDetail.getOrderId());
        tv_order_time.setText(orderDetail.getOrderTime());

        OrderVO[] orders = orderDetail.getOrderVOs();
        // Only the first order is displayed. With no orders, the icon, name, price and voucher
        // fields keep their layout defaults.
        if (!CollectionUtils.isArrayEmpty(orders)) {
            OrderVO order = orders[0];
            ImageLoaderHelper.getInstance().displayListImage(order.getCommodityPic(),
                    iv_coupon);
            tv_coupon_name.setText(order.getCommodityName());
            tv_sum_price.setText(String.format("数量：%d  价格：%s", order.getQuantity(),
                    NumberUtils.formatCentsWithUnit(order.getUnitPrice())));

            VouchersDTO[] vouchers = order.getVouchersDTOs();
            // Only the first voucher's deadline and number are shown. With no vouchers, the whole
            // voucher block is hidden.
            if (!CollectionUtils.isArrayEmpty(vouchers)) {
                VouchersDTO voucher = vouchers[0];
                tv_coupon_deadline.setText(String.format("有效期至%s", voucher.getDeadTime()));
                tv_coupon_num.setText(String.format("券号：%s", voucher.getCouponId()));
            } else {
                ll_order_coupon_wrapper.setVisibility(View.GONE);
            }
        }

        int payStatus = orderDetail.getPayStatus();
        int totalStatus = orderDetail.getTotalStatus();
        // The status text is derived from the order category together with the pay and total
        // statuses.
        tv_coupon_status.setText(OrderStatusUtils.buildOrderStatusText(orderDetail.getOrderCategory(),
                payStatus, totalStatus));

        if (OrderStatusUtils.isAwaitingPayment(payStatus, totalStatus)) {
            btn_pay.setVisibility(View.VISIBLE);
        } else if (OrderStatusUtils.isSettled(payStatus, totalStatus)) {

        }
    }
}
