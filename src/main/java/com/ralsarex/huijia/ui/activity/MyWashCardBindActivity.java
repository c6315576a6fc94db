/*
 * Shows the wash-card binding layout; the activity adds no behaviour of its own beyond what
 * HuijiaActivity provides.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 洗车卡绑定
 */

public class MyWashCardBindActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wash_card_bind);
    }
}
