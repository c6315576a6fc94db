/*
 * Hosts an OrderStatusAndDetailFragment for the order id passed in the launching intent, and
 * finishes at once when that id is null or empty.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.fragment.OrderStatusAndDetailFragment;

/**
 * 显示订单状态和订单详情
 */

public class OrderStatusAndDetailActivity extends HuijiaActivity {
    private String orderId;
    private int orderStatus;
    private OrderStatusAndDetailFragment detailFragment = new OrderStatusAndDetailFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_container);
        orderId = getIntent().getStringExtra("order_id");
        // A missing order_status extra reads as 0.
        orderStatus = getIntent().getIntExtra("order_status", 0);

        if (TextUtils.isEmpty(orderId)) {
            finish();
        } else {
            // After recreation, the fragment manager has already restored a fragment into
            // fl_container. It is reused and given the id again rather than adding a second copy,
            // and the instance built in the field is discarded.
            Object restored = getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (restored instanceof OrderStatusAndDetailFragment) {
                detailFragment = (OrderStatusAndDetailFragment) restored;
                detailFragment.setOrderId(orderId);
            } else {
                detailFragment.setOrderId(orderId);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_container, detailFragment).commit();
            }
        }
    }
}
