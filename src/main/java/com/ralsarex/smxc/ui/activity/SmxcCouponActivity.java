/*
 * Shows the user's coupons in three fixed tabs and offers an add-coupon page and a draggable tip
 * overlay. onCreate reads the coupon count and caller source from the intent, creates the overlay,
 * then asks the repository for the "coupon_tip" URL config; the callback shows the overlay only
 * while the activity is still alive. A click on the overlay opens either a web page or a routed
 * intent, depending on the config type. switchTab writes a number into the selected tab's badge
 * and may post a RefreshUserEvent; onDestroy releases the overlay.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.activity.HuijiaTabActivity;
import com.ralsarex.huijia.ui.view.DraggableOverlayWindow;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.fragment.SmxcCouponFragment;

import org.greenrobot.eventbus.EventBus;

public class SmxcCouponActivity extends HuijiaTabActivity implements TabLayout.OnTabSelectedListener, ServiceConstants {

    /**
     * Value of the "intent_source" extra that makes switchTab compare counts and ask for a user
     * refresh.
     */
    public static final int SOURCE_REFRESH = 1;
    private int couponAmount; //优惠卷数量
    private int intentSource;

    private DraggableOverlayWindow tipView;
    /**
     * The order of this array sets the tab positions used by createTabView and by the
     * selectedIndex 0 check in switchTab.
     */
    private TabMenu[] tabMenus = {new TabMenu("未使用", SmxcCouponFragment.newInstance(1, false, 0)),
            new TabMenu("已过期", SmxcCouponFragment.newInstance(2, false, 0)),
            new TabMenu("已使用", SmxcCouponFragment.newInstance(3, false, 0))};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras default to 0 when the caller leaves them out, so a default launch never
        // matches SOURCE_REFRESH.
        couponAmount = getIntent().getIntExtra("coupon_amount", 0);
        intentSource = getIntent().getIntExtra("intent_source", 0);

        // The overlay must exist before loadCouponTip runs, because showCouponTip calls
        // setOnClickListener on it without a null check.
        tipView = new DraggableOverlayWindow(this, "");
        loadCouponTip();
        setContentBackground(getResources().getColor(R.color.primaryBackground));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smxc_coupon;
    }

    @Override
    protected void onDestroy() {
        // The overlay is destroyed before the base class tears down; the isDestroyed/isFinishing
        // guard in the callback keeps a late response from showing it afterwards.
        tipView.destroy();
        tipView = null;
        super.onDestroy();
    }

    @OnClick(R.id.btn_add_coupon)
    public void addCoupon() {
        startPage(AddCouponActivity.class);
    }

    private void loadCouponTip() {
        CommonDataRepository.getInstance().loadUrlConfig(getContext(), "coupon_tip", new ApiCallback<UrlConfig>(getContext(), false) {
            @Override
            public void onSuccess(final UrlConfig config) {
                if (config == null)
                    return;
                // isDestroyed exists only from API 17, so older devices fall back to isFinishing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!SmxcCouponActivity.this.isDestroyed()) {
                        SmxcCouponActivity.this.showCouponTip(config);
                    }
                } else {
                    if (!SmxcCouponActivity.this.isFinishing()) {
                        SmxcCouponActivity.this.showCouponTip(config);
                    }
                }
            }

            @Override
            public void handleError(String errorCode, String errorMsg) {
                Logger.log(errorMsg);
            }

        });
    }

    public void showCouponTip(final UrlConfig config) {
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Type 0 opens config's URL in the web activity; any other type builds an intent
                // from the clazz route. Empty values or a ClassNotFoundException leave the click
                // with no effect beyond a stack trace.
                if (config.getType() == 0) {
                    String url = config.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        HuijiaUtils.startWebActivity(SmxcCouponActivity.this, url);
                    }
                } else {
                    String clazz = config.getClazz();
                    if (!TextUtils.isEmpty(clazz)) {
                        try {
                            SmxcCouponActivity.this.startIntent(RouteUtils.parseRouteIntent(SmxcCouponActivity.this, clazz));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        if (tipView != null) {
            tipView.show();
        }
    }

    @Override
    protected TabMenu[] getTabMenus() {
        return tabMenus;
    }

    @Override
    protected View createTabView(int position) {
        // The view is inflated without a parent, so the tab layout supplies its layout parameters.
        View view = LayoutInflater.from(this).inflate(R.layout.view_tab_txt_num, null);
        TextView titleView = (TextView) view.findViewById(R.id.tv_tab_title);
        titleView.setText(tabMenus[position].name);
        return view;
    }

    // Shows the number on the selected tab; asks for a user refresh when the count changed
    public void switchTab(int newTab) {
        // Example: launched with source 1 and coupon_amount 3, switchTab(2) on tab 0 posts
        // RefreshUserEvent and shows "2". On tab 1 no event is posted, but the badge still reads
        // "2".
        if(intentSource == SOURCE_REFRESH){
            if(couponAmount != newTab && selectedIndex==0) {
                EventBus.getDefault().post(new RefreshUserEvent());
            }
        }
        // The tv_num badge stays hidden until the first call sets it visible with the given
        // number.
        TextView tv = (TextView) getSelectedTabView().findViewById(R.id.tv_num);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(newTab));
        }
    }

}
