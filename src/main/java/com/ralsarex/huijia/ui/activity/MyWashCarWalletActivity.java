/*
 * Switches between a wash-coupon list and a monthly/yearly card list under a two-tab title bar.
 * Both fragments are created with the activity, but only the coupon fragment is added in onCreate.
 * switchTab adds the card fragment the first time it is selected; after that it only hides and
 * shows, so each fragment keeps its state.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.MyWashCarCardFragment;
import com.ralsarex.huijia.ui.fragment.MyWashCarCouponTabFragment;
import com.ralsarex.huijia.ui.view.TitleTabLayout;

/**
 * 洗车消费券
 */
public class MyWashCarWalletActivity extends HuijiaActivity {

    @Bind(R.id.title_tab)
    TitleTabLayout title_tab;

    private MyWashCarCouponTabFragment couponTabFragment = new MyWashCarCouponTabFragment();
    private MyWashCarCardFragment cardFragment = new MyWashCarCardFragment();

    /**
     * Tracks which fragment is visible; it starts true to match the fragment added in onCreate.
     */
    private boolean isCouponTabShown = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wash_car_wallet);

        title_tab.setLeftTab("洗车券", new TitleTabLayout.OnTabSelectedListener() {
            @Override
            public void onSelected() {
                switchTab(true);
            }
        });
        title_tab.setRightTab("月/年卡", new TitleTabLayout.OnTabSelectedListener() {
            @Override
            public void onSelected() {
                switchTab(false);
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, couponTabFragment).commit();
    }

    private void switchTab(boolean couponTab) {
        // Selecting the tab already shown does nothing. For example, from the start, choosing the
        // right tab adds the card fragment and hides the coupon one; choosing the left tab then
        // finds the coupon fragment already added and just shows it.
        if (isCouponTabShown != couponTab) {
            isCouponTabShown = couponTab;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            Fragment toShow = cardFragment, toHide = couponTabFragment;
            if (isCouponTabShown) {
                toShow = couponTabFragment;
                toHide = cardFragment;
            }

            if (!toShow.isAdded()) {
                transaction.hide(toHide).add(R.id.content, toShow).commit();
            } else {
                transaction.hide(toHide).show(toShow).commit();
            }
        }
    }
}
