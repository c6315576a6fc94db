/*
 * Shows the finished exchange, built from the amount and exchange extras. Leaving by either the
 * back view or the system back key posts ExchangeSuccessEvent, so the earlier exchange screens
 * that handle it finish as well.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.ExchangeSuccessEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * @deprecated 已经废弃使用
 */
@Deprecated
public class MyExchangeResponseActivity extends HuijiaActivity {

    @Bind(R.id.tv_response_desc)
    TextView tv_response_desc;

    private String pointAmount;
    private String coinAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exchange_response);

        if (getIntent() != null) {
            pointAmount = getIntent().getStringExtra("amount");
            coinAmount = getIntent().getStringExtra("exchange");
        }

        // For extras 500 and 10, the sentence contains 500 and 10 in place; a missing extra is
        // appended as the text null.
        StringBuffer buffer = new StringBuffer();
        buffer.append("联通积分").append(pointAmount).append("分").append("已兑换为").append(coinAmount).append("御林珺币");
        tv_response_desc.setText(buffer.toString());
    }

    @OnClick(R.id.back)
    public void onBack() {
        PubEventBus.getInstance().post(new ExchangeSuccessEvent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // The event is posted before super, so the system back key notifies subscribers the same
        // way onBack does.
        PubEventBus.getInstance().post(new ExchangeSuccessEvent());
        super.onBackPressed();
    }
}
