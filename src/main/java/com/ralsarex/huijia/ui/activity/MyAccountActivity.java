/*
 * Shows the user's balance and a paged list of coin log entries. onCreate attaches
 * CoinLogPresenter2 and wires the list, and autoRefresh triggers onRefresh, which loads the first
 * page. Reaching the end of the list calls loadNextPage. The presenter reports back through
 * showCoinLogs, showBalance, showLoading and hideLoading, and it is detached in onDestroy. An
 * ExchangeSuccessEvent reloads both the balance and the first page.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.HuiCoinLogVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.ExchangeSuccessEvent;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.CoinLogPresenter2;
import com.ralsarex.huijia.ui.view.OverlayFloatWindow;
import com.ralsarex.huijia.ui.widget.recyclerview.DividerItemDecoration;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadMoreListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyAccountActivity extends HuijiaActivity implements SwipeRefreshLayout.OnRefreshListener, CoinLogPresenter2.CoinLogView, OnLoadMoreListener{
    @Bind(R.id.tv_amount)
    TextView tv_amount;

    @Bind(R.id.super_recycler_view)
    SuperRecyclerView super_recycler_view;

    private double amount;
    private MyAccountAdapter adapter = new MyAccountAdapter();

    private CoinLogPresenter2 presenter = new CoinLogPresenter2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // Uses the same "hj_zye" key that openHelperDialog passes to openWebPage.
        OverlayFloatWindow.create(this, "hj_zye").show();
        presenter.attach(this);
        // Defaults to 0 without the extra. The value is later replaced by showBalance and passed
        // on to the recharge screen.
        amount = getIntent().getDoubleExtra("amount", 0);
        tv_amount.setText(NumberUtils.formatCentsFixed(amount));

        super_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        super_recycler_view.addItemDecoration(new DividerItemDecoration(getContext()));
        super_recycler_view.setAdapter(adapter);
        super_recycler_view.setOnRefreshListener(this);
        super_recycler_view.setOnLoadMoreListener(this);
        // The listener is set first, so this initial refresh goes through onRefresh to
        // presenter.loadFirstPage.
        super_recycler_view.autoRefresh();
    }

    @Subscribe
    public void onEvent(RefreshUserEvent event){

    }

    @OnClick(R.id.btn_recharge)
    public void recharge(){
        Intent intent = new Intent(this, AccountRechargeActivity.class);
        intent.putExtra("amount", amount);
        startActivity(intent);
    }

    @OnClick(R.id.view_xiaohui)
    public void openHelperDialog() {
        CommonDataRepository.getInstance().openWebPage(this,"hj_zye");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detach();
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        presenter.loadNextPage();
    }

    @Override
    public void showCoinLogs(ArrayList<HuiCoinLogVO> listVos) {
        adapter.setData(listVos);
    }

    @Override
    public void showBalance(UserVO user) {
        // Keeps amount in step with the displayed value, so recharge forwards the latest balance.
        amount = user.getCoin();
        tv_amount.setText(NumberUtils.formatCentsFixed(amount));
    }

    @Override
    public void showNoMore() {
        super_recycler_view.hideMoreProgress();
    }

    @Override
    public void showLoading() {
        super_recycler_view.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Stops both the load-more progress and the pull-to-refresh spinner, whichever one the
        // load was using.
        showNoMore();
        super_recycler_view.setRefreshing(false);
    }

    @Subscribe
    public void onEvent(ExchangeSuccessEvent event){
        //刷新余额
        presenter.loadBalance();
        //刷新数据
        presenter.loadFirstPage();
    }
}
