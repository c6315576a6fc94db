/*
 * Hosts four order tabs, each a list fragment with its own status filter, and switches the
 * selected tab when an OrderTabSwitchEvent arrives.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.event.OrderTabSwitchEvent;
import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment;

import org.greenrobot.eventbus.Subscribe;

public class OrderSmxcFragment extends HuijiaTabFragment implements ServiceConstants{
    /**
     * Created with the looper of the thread that constructs the fragment, and the delayed tab
     * switch below runs there.
     */
    private Handler handler = new Handler();
    /**
     * Tab index to the filter passed to each list: 0 gets 3, 1 gets 5, 2 gets 4, 3 gets 2.
     */
    private TabMenu[] tabMenus = {
            new TabMenu("全部", OrderSmxcListFragment.newInstance(3)),
            new TabMenu("待付款", OrderSmxcListFragment.newInstance(5)),
            new TabMenu("进行中", OrderSmxcListFragment.newInstance(4)),
            new TabMenu("待评价", OrderSmxcListFragment.newInstance(2)),
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected TabMenu[] getTabMenus() {
        return tabMenus;
    }

    @Subscribe
    public void onEvent(final OrderTabSwitchEvent event) {
        // selectTab is deferred by 10 ms instead of being called inside the event handler. It
        // receives event.position unchanged as the tab index.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTab(event.position);
            }
        }, 10);
    }
}
