/*
 * Shows one static layout; onCreate only inflates it and adds no listeners or data.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

public class BuyRescueCardActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_rescue_card);
    }
}
