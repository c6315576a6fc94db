/*
 * Hosts two tabs, usable and unusable, each holding a MyWashCarCouponFragment for its status, and
 * shows a count on the selected tab.
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.TabMenu;

public class MyWashCarCouponTabFragment extends HuijiaTabFragment {

    /**
     * Both child fragments are built along with this fragment, one per status constant. The array
     * order sets the tab order.
     */
    private TabMenu[] tabMenus = new TabMenu[]{
            new TabMenu("可用", MyWashCarCouponFragment.newInstance(MyWashCarCouponFragment.STATUS_AVAILABLE)),
            new TabMenu("不可用", MyWashCarCouponFragment.newInstance(MyWashCarCouponFragment.STATUS_UNAVAILABLE))
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected TabMenu[] getTabMenus() {
        return tabMenus;
    }

    @Override
    protected View createTabView(int position) {
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.view_tab_txt_num, null);
        ((TextView) tabView.findViewById(R.id.tv_tab_title)).setText(tabMenus[position].name);
        return tabView;
    }

    public void switchTab(int numValue){
        // The count lands on whichever tab is selected at call time. A tab view without tv_num is
        // left alone.
        TextView textView = (TextView) getSelectedTabView().findViewById(R.id.tv_num);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(numValue));
        }
    }
}
