/*
 * Hosts an SmxcCouponFragment in fl_content, created with the arguments 1, true and the int "name"
 * extra from the starting intent, which defaults to -1 when the extra is absent.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.view.OrderDetailView;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.fragment.SmxcCouponFragment;

public class SmxcChooseCouponActivity extends HuijiaActivity implements OrderDetailView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smxc_choose_coupon);
        int viewCategory = getIntent().getIntExtra("name",-1);
        SmxcCouponFragment fragment = SmxcCouponFragment.newInstance(1,true,viewCategory);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }
}
