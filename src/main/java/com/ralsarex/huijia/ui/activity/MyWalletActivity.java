/*
 * Shows the user's wallet as a list of entries. onCreate attaches the presenter and asks it for
 * the user, and the presenter answers through showUser. showWalletItems then adds a rescue-card
 * entry and a coupon entry, each showing its available count and opening its own screen, and
 * afterwards asks the presenter for coupons. A SmxcWashCardBindEvent clears the entries and
 * reloads the user so the counts reflect the new binding.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.SmxcWashCardBindEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.CouponHomePresenter;
import com.ralsarex.huijia.ui.view.WalletItemLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的钱包
 */

public class MyWalletActivity extends HuijiaActivity implements CouponHomePresenter.CouponHomeView {

    private CouponHomePresenter presenter;

    @Bind(R.id.wil_item)
    WalletItemLayout wil_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);

        presenter = new CouponHomePresenter();
        presenter.attach(this);

        presenter.loadUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /**
     * Appends to wil_item rather than replacing its contents, so the container must be cleared
     * before rebuilding; onEvent does this.
     */
    private void showWalletItems(UserVO user) {
        wil_item.addWalletItem(false, R.drawable.icon_wallet_rescue_card, "我的救援卡", "可用" + user.getRescuecardNum() + "张", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {//跳转"我的救援卡"
                // Reports the click to the GrowingIO agent before navigating.
                VdsAgent.onClick(this, v);
                startPage(MyRescueCardActivity.class);
            }
        });
        wil_item.addWalletItem(false, R.drawable.icon_wallet_voucher, "我的消费券", "可用" + user.getWashCarCouponNum() + "张", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {//跳转"我的消费券"
                VdsAgent.onClick(this, v);
                startPage(MyVoucherActivity.class);
            }
        });
        presenter.loadCoupons();
    }

    @Override
    public void showUser(UserVO user) {
        showWalletItems(user);
    }

    @Override
    public void showCoupons(ArrayList<CouponVO> coupons) {

    }

    @Subscribe
    public void onEvent(SmxcWashCardBindEvent e){//绑定洗车卡后事件处理
        //刷新钱包子项
        wil_item.removeAllViews();
        // The reload ends in showUser, which rebuilds the entries with fresh counts.
        presenter.loadUser();
    }
}
