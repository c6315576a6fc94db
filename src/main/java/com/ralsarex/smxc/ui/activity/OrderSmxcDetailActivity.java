/*
 * Shows a car wash order's details by placing a fresh OrderSmxcDetailFragment in the container. It
 * builds a new fragment on create, after a successful cancel and after a payment success event, so
 * each time the detail is built again.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.view.OrderDetailView;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.fragment.OrderSmxcDetailFragment;

import org.greenrobot.eventbus.Subscribe;

public class OrderSmxcDetailActivity extends HuijiaActivity implements OrderDetailView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smxc_order_detail);
        showDetailFragment();
    }

    @Override
    public void onEvent(CodeEvent event) {
        switch (event.code) {
            // Status-change pushes are received but do not change the screen.
            case CodeEvent.JPUSH_SMXC_ORDER_STATUS_CHANGED:
                break;
            case CodeEvent.SMXC_ORDER_CANCEL_SUCCESS:
                ToastUtils.show("订单已经取消");
                showDetailFragment();

                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        showDetailFragment();
    }

    public void showDetailFragment() {
        // Built with no arguments, so the fragment gets no data from this activity.
        OrderSmxcDetailFragment fragment = (OrderSmxcDetailFragment) Fragment.instantiate(
                this, OrderSmxcDetailFragment.class.getName());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.smxc_detail_container, fragment);
        // Allows the replace to happen even after state has been saved, since events can arrive
        // while the activity is in the background.
        transaction.commitAllowingStateLoss();
    }

}
