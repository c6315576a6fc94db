/*
 * Shows wash cards in three tabs, each a MySmxcWashCardFragment built with the argument "0", "1"
 * or "2". The HuijiaTabActivity base builds the screen from getLayoutId, getTabMenus and
 * createTabView. An optional order id is read from the launching intent and, along with a fixed
 * tab type, is exposed through getters. switchTab writes a count into the selected tab's number
 * label.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.activity.HuijiaTabActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.fragment.MySmxcWashCardFragment;

import org.greenrobot.eventbus.EventBus;

public class MySmxcWashCardActivity extends HuijiaTabActivity implements TabLayout.OnTabSelectedListener, ServiceConstants {
    private String orderId;
    /**
     * Fixed at 2; nothing in this class changes it, and it is read through getTabType.
     */
    private int tabType = 2;
    /**
     * The three fragments are created once, when the activity object is constructed, and the tab
     * index matches the array index.
     */
    TabMenu[] tabMenus = new TabMenu[]{
            new TabMenu("可用", MySmxcWashCardFragment.newInstance("0")),
            new TabMenu("已用完", MySmxcWashCardFragment.newInstance("1")),
            new TabMenu("已过期", MySmxcWashCardFragment.newInstance("2"))
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderId stays null when the intent has no extras or no "order_id" key.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("order_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smxc_count_card;
    }

    @Override
    protected TabMenu[] getTabMenus() {
        return tabMenus;
    }

    @OnClick(R.id.tv_use_comment)
    public void onUseCommentClick() {
        CommonDataRepository.getInstance().openWebPage(this, "rule_card");
    }

    @Override
    protected View createTabView(int position) {
        // Inflated without a parent, so the root's layout_* attributes are not applied to the tab
        // view.
        View customView = LayoutInflater.from(this).inflate(R.layout.view_tab_txt_num, null);
        TextView tvName = (TextView) customView.findViewById(R.id.tv_tab_title);
        tvName.setText(tabMenus[position].name);
        return customView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * tabCount is shown as text in the selected tab's tv_num label, which is made visible. While
     * the first tab is selected, a RefreshUserEvent is posted first. If the selected tab view has
     * no tv_num, the count is skipped.
     */
    public void switchTab(int tabCount) {
        if (selectedIndex == 0) {
            EventBus.getDefault().post(new RefreshUserEvent());
        }
        TextView tvNum = (TextView) (getSelectedTabView()).findViewById(R.id.tv_num);
        if (tvNum != null) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(String.valueOf(tabCount));
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public int getTabType() {
        return tabType;
    }

    @OnClick(R.id.layout_bind_card)
    public void addWashCard() {
        startPage(AddSmxcWashCardActivity.class);
    }
}
