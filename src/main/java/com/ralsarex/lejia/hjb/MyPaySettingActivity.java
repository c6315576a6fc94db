/*
 * Settings screen with a bank card management entry, a pay-password entry and a switch bound to
 * the app's cache flag. onCreate registers SettingReceiver for the "cm.huijia.setting" action, and
 * onDestroy unregisters it. onCreate also starts loadUserInfo, whose result UserInfoCallback
 * handles. The pay-password row does nothing until user is non-null.
 */
package com.ralsarex.lejia.hjb;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.hjb.HjbUserBean;
import com.ralsarex.lejia.hjb.service.HjbApi;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;

public class MyPaySettingActivity extends VehicleActivity implements View.OnClickListener {
    HjbUserBean user;
    TextView titleText = null;
    private MySwitchBtn switchButton = null;
    private LinearLayout totalAmountLayout;
    private LinearLayout noSetLayout;
    private BroadcastReceiver settingReceiver = new SettingReceiver(this);

    /**
     * Queries user info through HjbApi; LoginCheckFailListener receives login-check failures.
     */
    final void loadUserInfo() {
        UserInfoCallback userInfoCallback = new UserInfoCallback(this, this);
        HjbApi.getInstance().queryUserInfo(userInfoCallback, new LoginCheckFailListener(this));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent = null;
        switch (view.getId()) {

        case R.id.ll_banklistmanager:
            intent = new Intent(this, HjbBankListActivity.class);
            intent.putExtra("title", getString(R.string.tip_bankcard_manager));
            intent.putExtra("from", MyPaySettingActivity.class.getSimpleName());
            launch(intent);
            break;
        case R.id.ll_noset:
            // Flag "0" opens the SMS code screen in set mode with TypeCode "2". Flag "1" opens the
            // change/reset chooser. Any other flag, or a null user, does nothing.
            if (user != null && user.getPayPasswordFlag().equals("0")) {
                Intent smsCodeIntent = new Intent(this, MysmscodeActivity.class);
                smsCodeIntent.putExtra("TypeCode", "2");
                smsCodeIntent.putExtra("typepwd", "setpwd");
                startActivity(smsCodeIntent);

            } else if (user != null && user.getPayPasswordFlag().equals("1")) {

                Intent changePwdIntent = new Intent(this, Mychange_resetPaypwdActivity.class);
                startActivity(changePwdIntent);

            }

            break;
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_my_paysetting);

        IntentFilter settingFilter = new IntentFilter();
        settingFilter.addAction("cm.huijia.setting");
        // Receiver priority affects only ordered broadcasts, where the highest value makes this
        // receiver run first.
        settingFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(settingReceiver, settingFilter);

        super.initTop();
        super.setTitle(getString(R.string.title_setting));
        findViewById(R.id.ll_banklistmanager).setOnClickListener(this);
        totalAmountLayout = (LinearLayout) findViewById(R.id.ll_totalamount);
        noSetLayout = (LinearLayout) (findViewById(R.id.ll_noset));

        titleText = (TextView) findViewById(R.id.tv_title);
        switchButton = (MySwitchBtn) findViewById(R.id.sb_assistant);
        switchButton.setImageResource(R.drawable.order_check_green, R.drawable.order_check_white,
                R.drawable.order_check);
        switchButton.setSwitchState(VehicleApp.getInstance().isCacheEnabled());
        switchButton.setOnSwitchListener(new SwitchListener(this));
        noSetLayout.setOnClickListener(this);
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(settingReceiver);
    }
}
