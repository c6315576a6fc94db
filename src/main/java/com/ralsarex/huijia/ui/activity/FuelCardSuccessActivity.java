/*
 * Shows the reissue success screen. Back posts a FuelCardLossEvent, which FuelCardReissueActivity
 * answers by finishing, then closes this screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.FuelCardLossEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/** 加油卡补办成功页面 */
public class FuelCardSuccessActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_success);
    }

    @Override
    public void onBackPressed() {
        // Posted before finish so the form screen below closes too.
        PubEventBus.getInstance().post(new FuelCardLossEvent());
        finish();
    }

}
