/*
 * Shows the wash card's balance and a paged list of its consumption records, with buttons for the
 * recharge record page and two web pages. The balance text comes from the launching intent.
 * Records come from WashCardConsumePresenter, which is attached in onCreate and driven by refresh,
 * load-more and retry. The presenter answers through showConsumeRecords, showNoMore and
 * showRecordsError. consumptions collects rows across pages and backs ConsumptionRecordAdapter.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.WashCardConsumeVO;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.presenter.WashCardConsumePresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadMoreListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;

public class MyWashCardRechargeActivity extends HuijiaActivity implements SwipeRefreshLayout.OnRefreshListener, WashCardConsumePresenter.WashCardConsumeView, OnLoadMoreListener {

    @Bind(R.id.iv_help)
    ImageView iv_help;

    @Bind(R.id.tv_money)
    TextView tv_money;          //钱的金额文字

    @Bind(R.id.tv_chongzhi)
    TextView tv_chongzhi;       //充值按钮

    @Bind(R.id.layout_rich)
    RichLayout layout_rich;     //列表的基布局

    @Bind(R.id.srv_record_list)
    SuperRecyclerView srv_record_list;      //消费纪录的列表

    @Bind(R.id.tv_top_right)
    TextView tv_top_right;      //充值记录的按钮

    private ConsumptionRecordAdapter recordAdapter;     //消费纪录的适配器

    private ArrayList<WashCardConsumeVO> consumptions;   //消费纪录的数据集合

    private WashCardConsumePresenter presenter;          //洗车卡消费记录的控制器

    /**
     * 加载更多消费纪录的回调
     */
    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The position counts are unused here. Which page comes next is left to the presenter.
        presenter.loadNextPage();
    }

    @OnClick({R.id.tv_top_right, R.id.tv_chongzhi, R.id.iv_help})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // One handler serves all three bound views. An id not listed below does nothing.
        switch (view.getId()) {
            case R.id.tv_top_right:
                startPage(MyWashCardRechargeRecordActivity.class);
                break;
            case R.id.iv_help:
                // The help icon and the recharge button each open a web page chosen by the key
                // string passed to openWebPage.
                CommonDataRepository.getInstance().openWebPage(this, "xck_czgz");
                break;
            case R.id.tv_chongzhi:
                CommonDataRepository.getInstance().openWebPage(this, "xch_yhchz");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wash_card);
        presenter = new WashCardConsumePresenter();
        presenter.attach(this);
        recordAdapter = new ConsumptionRecordAdapter();
        consumptions = new ArrayList<>();
        // The balance is shown exactly as passed under "washCardBalance" and is not reloaded on
        // this screen.
        String washCardBalance = getIntent().getStringExtra("washCardBalance");
        tv_money.setText(washCardBalance);
        srv_record_list.setLayoutManager(new LinearLayoutManager(this));
        // The first records request is made here, before the overlay and adapter are set. The
        // answer for page 0 replaces the loading overlay.
        presenter.refresh();
        layout_rich.showLoading();
        srv_record_list.setAdapter(recordAdapter);
        srv_record_list.setOnRefreshListener(this);
        srv_record_list.setOnLoadMoreListener(this);
        layout_rich.setOnRetryListener(new RichLayout.RetryListener() {
            @Override
            public void onRetry() {
                presenter.refresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    //消费纪录的adapter
    class ConsumptionRecordAdapter extends BaseRecyclerAdapter<WashCardConsumeVO> {

        @Override
        protected int getLayoutId() {
            return R.layout.item_consumption_record;
        }

        @Override
        protected BaseViewHolder createViewHolder(final View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        protected void convert(final BaseViewHolder helper, WashCardConsumeVO item) {
            ViewHolder holder = (ViewHolder) helper;
            holder.tv_date.setText(item.getConsumeTime());
            // The amount goes through NumberUtils.formatCentsFixed before display, while the date
            // is shown as received.
            holder.tv_money.setText(NumberUtils.formatCentsFixed(item.getAmount()));
        }

        class ViewHolder extends BaseViewHolder {

            @Bind(R.id.tv_date)
            TextView tv_date;

            @Bind(R.id.tv_money)
            TextView tv_money;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * 显示水洗卡消费记录
     */
    @Override
    public void showConsumeRecords(int page, int total, ArrayList<WashCardConsumeVO> washcardInfoList) {
        // Page 0 drops the collected rows before appending, and later pages append. An empty page
        // of any number leaves the current rows in place, hides the overlay and stops the pull
        // spinner.
        if (!CollectionUtils.isListEmpty(washcardInfoList)) {
            if (page == 0) {
                consumptions.clear();
                layout_rich.hideAll();
            }
            consumptions.addAll(washcardInfoList);
            recordAdapter.setData(consumptions);
        } else {
            layout_rich.hideAll();
            srv_record_list.setRefreshing(false);
        }
    }

    /**
     * 去掉加载框的显示
     */
    @Override
    public void showNoMore() {
        // Also called from showRecordsError, so a failed load stops the load-more footer too.
        srv_record_list.setLoadingMore(false);
        srv_record_list.hideMoreProgress();
    }

    /**
     * 显示消费记录加载失败
     */
    @Override
    public void showRecordsError(int page, String message) {
        // Only a failed first page shows the error overlay, whose retry reruns refresh. A failed
        // later page keeps the rows already shown.
        if (page == 0) {
            layout_rich.showError();
        }
        srv_record_list.setRefreshing(false);
        showNoMore();
    }


}
