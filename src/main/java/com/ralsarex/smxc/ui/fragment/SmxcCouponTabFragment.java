/*
 * Hosts three coupon lists as tabs, one per status, and has a button that opens the add-coupon
 * screen. Each tab's fragment and title are created once in the constructor and handed to the
 * parent through getTabMenus, and createTabView draws the titles. Once the view exists, a floating
 * tip window is created and its config is fetched. The tip is shown only if the config arrives
 * while the fragment is still visible, and tapping it opens either a web page or an in-app route.
 * The window is destroyed along with the view.
 */
package com.ralsarex.smxc.ui.fragment;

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
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment;
import com.ralsarex.huijia.ui.view.DraggableOverlayWindow;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.smxc.ui.activity.AddCouponActivity;

public class SmxcCouponTabFragment extends HuijiaTabFragment implements TabLayout.OnTabSelectedListener, ServiceConstants {

    public static final int DEFAULT_TAB = 1;
    /**
     * The order of this array is the tab order, and createTabView reads the names by the same
     * position.
     */
    private TabMenu[] tabMenus;

    private DraggableOverlayWindow tipPopup;
    private int selectedTab3;
    private int tabCount;

    public SmxcCouponTabFragment() {
        // coupon status: 1 unused, 2 expired, 3 used
        tabMenus = new TabMenu[]{
                new TabMenu("未使用", SmxcCouponFragment.newInstance(1, false, 0)),
                new TabMenu("已过期", SmxcCouponFragment.newInstance(2, false, 0)),
                new TabMenu("已使用", SmxcCouponFragment.newInstance(3, false, 0)),
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tipPopup = new DraggableOverlayWindow(getActivity(), "");
        // The window must exist before the load starts, because a successful response calls
        // showCouponTip, which uses it.
        loadCouponTip();
    }

    @Override
    protected int getLayoutId() {
        return com.ralsarex.lejia.R.layout.activity_smxc_coupon;
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super.onDestroyView so that the window goes away with the view.
        tipPopup.destroy();
        tipPopup = null;
        super.onDestroyView();
    }

    @OnClick(com.ralsarex.lejia.R.id.btn_add_coupon)
    public void addCoupon() {
        startPage(AddCouponActivity.class);
    }

    private void loadCouponTip(){
        CommonDataRepository.getInstance().loadUrlConfig(getContext(), "coupon_tip", new ApiCallback<UrlConfig>(getContext(), false) {
            @Override
            public void onSuccess(final UrlConfig config) {
                if(config != null){
                    // isVisible stops the tip from appearing if the response arrives after the
                    // page has been left or its view destroyed.
                    boolean visible = isVisible();
                    if(visible) {
                        showCouponTip(config);
                    }
                }
            }

            @Override
            public void handleError(String code, String msg) {
                // A failure is only logged, and no tip is shown.
                Logger.error(msg);
            }
        });
    }

    public void showCouponTip(final UrlConfig config){
        tipPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before handling it.
                VdsAgent.onClick(this, v);
                // Type 0 opens the config's URL in a web page; any other type treats getClazz as
                // an in-app route. An empty value does nothing, and a route whose class cannot be
                // found only prints the stack trace.
                if(config.getType() == 0){
                    String url = config.getUrl();
                    if(!TextUtils.isEmpty(url)) {
                        HuijiaUtils.startWebActivity(getActivity(), url);
                    }
                } else {
                    String route = config.getClazz();
                    if(!TextUtils.isEmpty(route)) {
                        try {
                            startIntent(RouteUtils.parseRouteIntent(getActivity(), route));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        if(null != tipPopup) {
            tipPopup.show();
        }
    }

    @Override
    protected TabMenu[] getTabMenus() {
        return tabMenus;
    }

    @Override
    protected View createTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(com.ralsarex.lejia.R.layout.view_tab_txt_num, null);
        TextView title = (TextView) view.findViewById(com.ralsarex.lejia.R.id.tv_tab_title);
        // position must be a valid index into tabMenus, 0 to 2.
        title.setText(tabMenus[position].name);
        return view;
    }
}
