/*
 * Hosts two child order lists, OrderSmxcFragment and OrderRescueFragment, in R.id.content and
 * shows one at a time. The flag smxcShown records which one is visible; onViewCreated rebuilds it
 * from any restored children, and switchFragment reads it to skip switches that change nothing.
 * OrderEvent messages arrive at the subscriber method, which calls switchFragment and sets the
 * title text. Tapping the title opens an OrderTypePopup below the app bar and flips the title
 * arrow until the popup is dismissed.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.DrawableUtils;
import com.ralsarex.huijia.event.OrderEvent;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.view.OrderTypePopup;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.fragment.OrderRescueFragment;
import com.ralsarex.smxc.ui.fragment.OrderSmxcFragment;

import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends HuijiaFragment {
    public static final String ORDER_LABEL = "订单";

    /**
     * Created on the first title tap and reused on later taps.
     */
    private OrderTypePopup titlePopup;
    private OrderSmxcFragment smxcFragment = new OrderSmxcFragment();
    private OrderRescueFragment rescueFragment = new OrderRescueFragment();
    private boolean smxcShown = true;//默认显示上门服务订单

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.smxc_activity_order_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the default child is added here, unless it is already added or was restored. The
        // rescue child is added on its first switch.
        FragmentManager fm = getChildFragmentManager();
        // After a restore the child manager already holds fragments under these tags; adopting
        // them keeps the fields on the live instances instead of the fresh ones built at
        // construction.
        Fragment restoredSmxc = fm.findFragmentByTag("smxc");
        Fragment restoredRescue = fm.findFragmentByTag("rescue");
        if (restoredSmxc instanceof OrderSmxcFragment) smxcFragment = (OrderSmxcFragment) restoredSmxc;
        if (restoredRescue instanceof OrderRescueFragment) rescueFragment = (OrderRescueFragment) restoredRescue;
        // A hidden restored smxc child means the rescue list was showing, so the flag and title
        // are set to match.
        smxcShown = !smxcFragment.isHidden();
        if (!smxcShown) tv_title.setText("御林珺救援订单");
        if (!smxcFragment.isAdded()) {
            fm.beginTransaction().add(R.id.content, smxcFragment, "smxc").commit();
        }
    }

    private void switchFragment(boolean status) {
        // Returning here means a repeated event of the same type commits no transaction.
        if (smxcShown == status) {
            return;
        }
        smxcShown = status;
        final FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        // Example: status false shows rescueFragment and hides smxcFragment; status true swaps the
        // two.
        Fragment show = rescueFragment;
        HuijiaFragment hide = smxcFragment;
        if(smxcShown) {
            show = smxcFragment;
            hide = rescueFragment;
        }

        // The first switch to a child adds it under its tag so onViewCreated can find it after a
        // restore; later switches only hide and show, so both children stay added.
        if(!show.isAdded()) {
            trans.hide(hide).add(R.id.content, show, smxcShown ? "smxc" : "rescue").commit();
        } else {
            trans.hide(hide).show(show).commit();
        }
    }

    @OnClick(R.id.tv_title)
    public void titleClick() {
        if (titlePopup == null) titlePopup = new OrderTypePopup(getActivity());
        // The up arrow marks the open popup; the dismiss listener below puts the down arrow back.
        tv_title.setCompoundDrawables(null, null, DrawableUtils.loadDrawableWithBounds(R.drawable.arrow_up_solid), null);
        OrderTypePopup popup = titlePopup;
        View anchor = getView().findViewById(R.id.app_bar);
        // PopupWindows are shown through the GrowingIO agent so the display is tracked
        if (!(popup instanceof PopupWindow)) {
            popup.showAsDropDown(anchor);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) popup, anchor);
        }
        // Set on every tap, which replaces the listener from the previous tap.
        titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_title.setCompoundDrawables(null, null, DrawableUtils.loadDrawableWithBounds(R.drawable.arrow_down_solid), null);
            }
        });
    }

    @Subscribe
    public void onOrderTypeEvent(OrderEvent orderEvent) {
        // Codes other than these two leave the list and the title unchanged.
        if(orderEvent.code == OrderEvent.TYPE_RESCUE) {
            switchFragment(false);
            tv_title.setText("御林珺救援订单");
        }
        else if(orderEvent.code == OrderEvent.TYPE_SMXC) {
            switchFragment(true);
            tv_title.setText("上门服务订单");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Both children get the change, the hidden one included.
        rescueFragment.onHiddenChanged(hidden);
        smxcFragment.onHiddenChanged(hidden);
    }
}
