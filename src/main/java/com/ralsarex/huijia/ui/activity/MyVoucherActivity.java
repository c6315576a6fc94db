/*
 * Hosts the coupon tab fragment declared in the layout. When the int extra "couponType" equals 1,
 * it switches the fragment to tab 1; any other value, or a missing extra (read as 0), leaves the
 * fragment on its default tab.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.MyWashCarCouponTabFragment;

public class MyVoucherActivity extends HuijiaActivity {

    private MyWashCarCouponTabFragment couponFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher);

        couponFragment = (MyWashCarCouponTabFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list);
        
        Intent intent = getIntent();
        if(intent != null){
            int couponType = intent.getIntExtra("couponType", 0);
            if(couponType == 1){
                couponFragment.selectTab(1);
            }
        }
    }
}
