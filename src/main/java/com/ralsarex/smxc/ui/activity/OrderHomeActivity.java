/*
 * Activity that shows two order lists, OrderSmxcFragment and OrderRescueFragment, in R.id.content,
 * one at a time, tracked by smxcShown. OrderEvent messages received by the subscriber method
 * switch the visible list and set the title text, while tapping the title opens an OrderTypePopup
 * under the app bar and flips its arrow. Both lists are added under fixed tags, so a recreated
 * activity finds them again in onCreate and recovers which was visible. Once the smxc list signals
 * through its view listener, a nonzero "position" intent extra is posted as an
 * OrderTabSwitchEvent.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.DrawableUtils;
import com.ralsarex.huijia.event.OrderEvent;
import com.ralsarex.huijia.event.OrderTabSwitchEvent;
import com.ralsarex.huijia.ui.support.VoidCallback;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.view.OrderTypePopup;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.fragment.OrderRescueFragment;
import com.ralsarex.smxc.ui.fragment.OrderSmxcFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderHomeActivity extends HuijiaActivity {
    private OrderTypePopup titlePopup;
    private OrderSmxcFragment smxcFragment = new OrderSmxcFragment();
    private OrderRescueFragment rescueFragment = new OrderRescueFragment();
    private boolean smxcShown = true;//默认显示上门服务订单
    /**
     * Tags under which each list is added and later looked up after recreation.
     */
    private static final String TAG_SMXC = "order_smxc";
    private static final String TAG_RESCUE = "order_rescue";

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smxc_activity_order_home);
        // Only the default door-service list is added at creation; a recreated activity reuses the restored lists.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, smxcFragment, TAG_SMXC).commit();
        } else {
            Fragment restoredSmxc = getSupportFragmentManager().findFragmentByTag(TAG_SMXC);
            if (restoredSmxc instanceof OrderSmxcFragment) smxcFragment = (OrderSmxcFragment) restoredSmxc;
            Fragment restoredRescue = getSupportFragmentManager().findFragmentByTag(TAG_RESCUE);
            if (restoredRescue instanceof OrderRescueFragment) rescueFragment = (OrderRescueFragment) restoredRescue;
            // The smxc list being hidden after recreation means the rescue list was visible, so
            // the flag and title follow that.
            smxcShown = !smxcFragment.isHidden();
            if (!smxcShown) tv_title.setText("御林珺救援订单");
        }

        // Set on every creation, restored or new. Example: a "position" extra of 2 posts
        // OrderTabSwitchEvent(2); a missing extra reads as 0 and posts nothing.
        smxcFragment.setViewListener(new VoidCallback() {
            @Override
            public void onAction() {
                int position = getIntent().getIntExtra("position", 0);
                if(position != 0) EventBus.getDefault().post(new OrderTabSwitchEvent(position));
            }
        });
    }

    private void switchFragment(boolean status) {
        // The early return keeps a repeated event from committing an empty swap.
        if (smxcShown == status) {
            return;
        }
        smxcShown = status;
        final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Example: status false shows rescueFragment and hides smxcFragment; true does the
        // reverse.
        Fragment show = rescueFragment;
        HuijiaFragment hide = smxcFragment;
        if(smxcShown) {
            show = smxcFragment;
            hide = rescueFragment;
        }

        // The first switch to a list adds it under its tag; after that switches only hide and
        // show, so each list stays added.
        if(!show.isAdded()) {
            trans.hide(hide).add(R.id.content, show, show == smxcFragment ? TAG_SMXC : TAG_RESCUE).commit();
        } else {
            trans.hide(hide).show(show).commit();
        }
    }

    @OnClick(R.id.tv_title)
    public void titleClick() {
        // Built lazily on the first tap and reused afterwards.
        if (titlePopup == null) titlePopup = new OrderTypePopup(this);
        // The up arrow stays while the popup is open; the dismiss listener restores the down
        // arrow.
        tv_title.setCompoundDrawables(null, null, DrawableUtils.loadDrawableWithBounds(R.drawable.arrow_up_solid), null);
        OrderTypePopup popup = titlePopup;
        View anchor = findViewById(R.id.app_bar);
        // PopupWindows are shown through the GrowingIO agent so the display is tracked
        if (!(popup instanceof PopupWindow)) {
            popup.showAsDropDown(anchor);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) popup, anchor);
        }
        // Each tap installs a new listener in place of the previous one.
        titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_title.setCompoundDrawables(null, null, DrawableUtils.loadDrawableWithBounds(R.drawable.arrow_down_solid), null);
            }
        });
    }

    @Subscribe
    public void onOrderTypeEvent(OrderEvent orderEvent) {
        // Any other code is ignored, leaving the list and the title as they were.
        if(orderEvent.code == OrderEvent.TYPE_RESCUE) {
            switchFragment(false);
            tv_title.setText("御林珺救援订单");
        }
        else if(orderEvent.code == OrderEvent.TYPE_SMXC) {
            switchFragment(true);
            tv_title.setText("上门服务订单");
        }
    }
}
