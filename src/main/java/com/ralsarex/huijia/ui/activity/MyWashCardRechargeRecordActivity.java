package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.MyWashCardRechargeRecordFragment;

public class MyWashCardRechargeRecordActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wash_card_record);
        // A new fragment instance is created only on first creation; when the activity is
        // recreated, the fragment manager restores the existing one.
        if (savedInstanceState == null) {
            MyWashCardRechargeRecordFragment rechargeRecordFragment = MyWashCardRechargeRecordFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, rechargeRecordFragment).commit();
        }
    }
}
