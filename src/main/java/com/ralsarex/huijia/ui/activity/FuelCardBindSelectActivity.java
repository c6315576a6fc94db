/*
 * Lets the user choose a personal or an enterprise oil card, then opens FuelCardBindActivity with
 * that choice in the oilCardType extra. The two type constants are shared with the bind screen,
 * which reads the same key. This screen closes when it receives a bind event, so after a
 * successful bind it does not remain behind the card info screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.FuelCardBindEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择加油卡 绑定类型
 */
public class FuelCardBindSelectActivity extends HuijiaActivity {
    /**
     * These values are compared against the extra and sent with the bind request, so both screens
     * must keep using them.
     */
    public static final int TYPE_PERSONAL = 1;
    public static final int TYPE_ENTERPRISE = 2;
    @Bind(R.id.iv_personal)
    ImageView iv_personal;
    @Bind(R.id.iv_enterprise)
    ImageView iv_enterprise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_bind_select);
    }

    @OnClick(R.id.iv_personal)
    public void onPersonalClick() {
        Intent intent = new Intent(this, FuelCardBindActivity.class);
        intent.putExtra("oilCardType", TYPE_PERSONAL);
        startActivity(intent);
    }

    @OnClick(R.id.iv_enterprise)
    public void onEnterpriseClick() {
        Intent intent = new Intent(this, FuelCardBindActivity.class);
        intent.putExtra("oilCardType", TYPE_ENTERPRISE);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(FuelCardBindEvent event) {
        finish();
    }
}
