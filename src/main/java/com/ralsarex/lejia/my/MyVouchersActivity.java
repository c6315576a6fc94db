/*
 * Lists the user's coupons in one of two modes, chosen by whether the intent carries a
 * choose_vouchers extra. In choose mode the list and the preselected coupon come from intent
 * extras, and rows can be tapped to select a coupon whose used status is 0. Otherwise coupons are
 * requested page by page from the coupon query endpoint, with VouchersQueryCallback receiving
 * them. refreshList then shows either the list or a no-data layout. Back always sets RESULT_OK
 * carrying the selected coupon or null. VouchersQueryCallback, RefreshRunnable and
 * LoadMoreRunnable all receive this activity.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;
import com.ralsarex.lejia.bean.my.responsebean.QueryBean;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.my.adapter.CouponListAdapter;
import com.ralsarex.lejia.my.dataparser.GetQueryListParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyVouchersActivity extends VehicleActivity implements
        AdapterView.OnItemClickListener, RequestListener<QueryBean> , XListViewListener{
    XListView voucherListView;
    private TextView noDataText;
    private TextView usageInfoText;
    private CouponListAdapter couponAdapter;
    private Intent intent;
    private Handler handler;
    LinearLayout noDataLayout;
    
    MyVouchersActivity activity;
    
    QueryBean queryResult;
    // 列表恢复的位置
    int savedPosition;
    // 滑动距离
    int savedOffset;
    /**
     * When true, the next refreshList scrolls to savedPosition with savedOffset from the top, then
     * clears the flag.
     */
    boolean restorePosition = false;
    /** 页数 */
    String pageParam = "0";
    /** 页大小 */
    private String pageSizeParam = "5";
    
    /**
     * Browse mode enables load-more only once the adapter holds at least this many rows, matching
     * the page size of 5.
     */
    private int pageSizeThreshold = 5;

    /** 页开始 ：0 */
    String startPage = "0";
    /** 当前页 */
    int currentPage;
    /** 优惠券列表 */
    List<GroupPurchaseCouponVOBean> coupons;
    List<GroupPurchaseCouponVOBean> pendingCoupons = new ArrayList<GroupPurchaseCouponVOBean>();
    /** 选择优惠券为true,否则为false */
    private boolean chooseMode = false;
    /** 选择的优惠券 */
    private GroupPurchaseCouponVOBean chosenVoucher;

    private AbsListView.OnScrollListener scrollListener = new VouchersScrollListener(this);

    /**
     * The request sends pageParam and pageSizeParam; reset rewinds pageParam to startPage first.
     * loading false hides the progress indicator, and without a network nothing is sent.
     */
    final void requestCoupons(int page, boolean reset, boolean loading) {
        if (reset)
            pageParam = startPage;
        GetQueryListParser gParser = new GetQueryListParser();
        Request<QueryBean> grequest = new Request<QueryBean>();
        grequest.setMethod(Request.METHOD_GET);
        grequest.setParser(gParser);
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("page", pageParam);
        param.put("size", pageSizeParam);
        grequest.setUrl("https://app.carservice.example/user/v1/rest/coupon/query");
        grequest.setParams(param);
        if (CommonUtils.isNetworkAvailable(this)) {
            RequestExecutor executor
                = new RequestExecutor(
                    this);
            if (!loading)
                executor.setShowLoading(false);
            executor.execute(grequest, new VouchersQueryCallback(this));
        }
    }


    private void initViews() {
        super.initTop();
        super.setTitle(getString(R.string.my_voucher_title));
        voucherListView = (XListView) findViewById(R.id.my_voucher_lv);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);
        noDataText = (TextView) findViewById(R.id.my_voucher_none_tv);
        noDataText.setText(R.string.my_voucher_none_msg);
        usageInfoText = (TextView) findViewById(R.id.vouchers_info_tv);
        usageInfoText.setOnClickListener(this);
        // couponAdapter is built from activity, which onCreate assigns before calling initViews.
        couponAdapter = new CouponListAdapter(activity);
        voucherListView.initFooter(1);
        voucherListView.setPullLoadEnable(true);
        voucherListView.setPullRefreshEnable(false);
        voucherListView.setXListViewListener(this);
        voucherListView.setOnScrollListener(scrollListener);
        // Row taps are wired only in choose mode, so browse mode never selects a coupon.
        if (chooseMode) {
            voucherListView.setOnItemClickListener(this);
        }
    }

    final void refreshList() {
        if (coupons != null && coupons.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            voucherListView.setVisibility(View.VISIBLE);
            couponAdapter.setData(coupons, currentPage);
            voucherListView.setAdapter(couponAdapter);
            // Matches the preselected coupon by id, replaces the list element with that object and
            // marks its row selected; only the first match is used.
            if (chosenVoucher != null) {
                // 若列表中有已选的优惠券，将该优惠券信息更新
                for (int i = 0; i < coupons.size(); i++) {
                    if (coupons.get(i).getCouponId()
                                .equals(chosenVoucher.getCouponId())) {
                        coupons.set(i, chosenVoucher);
                        couponAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
            // In browse mode, 4 rows hide the header and footer and stop load-more, while 5 or
            // more show them. Choose mode always hides them.
            if (!chooseMode
                && couponAdapter.getCount() >= pageSizeThreshold) {
                voucherListView.setFooterVisible(true);
                voucherListView.setHeaderVisible(true);
                voucherListView.setPullLoadEnable(true);
            } else {
                voucherListView.setFooterVisible(false);
                voucherListView.setHeaderVisible(false);
                voucherListView.setPullLoadEnable(false);
            }
            if (restorePosition) {
                voucherListView.setSelectionFromTop(savedPosition, savedOffset);
                restorePosition = false;
            }
            // Loading indicators are stopped only on this non-empty branch.
            stopListLoading();
        } else {
            // A null or empty list shows the no-data layout instead.
            noDataLayout.setVisibility(View.VISIBLE);
            voucherListView.setVisibility(View.GONE);
        }
    }

    final void stopListLoading() {
        voucherListView.stopLoadMore();
        voucherListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // RefreshRunnable is posted with no delay, while load-more below waits 1000 ms before
        // LoadMoreRunnable runs.
        handler.postDelayed(
            new RefreshRunnable(this), 0);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(
            new LoadMoreRunnable(this), 1000);
    }

    /**
     * The RequestListener callbacks are left empty; results go through the VouchersQueryCallback
     * passed in requestCoupons.
     */
    @Override
    public void onStart(Request<QueryBean> request) {
    }

    @Override
    public void onError(
        Request<QueryBean> request,
        RequestError response) {
    }

    @Override
    public void onResponse(
        Request<QueryBean> request,
        Response<QueryBean> callback) {
    }

    @Override
    public void onStatusCode(Request<QueryBean> request,
        int status) {
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // A selected position of -1 means nothing is chosen and puts null; otherwise the coupon at
        // that index is returned.
        intent.putExtra("choose_vouchers",
            couponAdapter.getSelectedPosition() >= 0? 
            coupons.get(couponAdapter.getSelectedPosition()) : null);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.vouchers_info_tv:
                Intent intent = new Intent(this,
                    MessageWebActivity.class);
                intent.putExtra("title",
                    getString(R.string.h_direction_for_use));
                intent.putExtra("url",
                    "http://static.carservice.example/voucher/index.html");
                launch(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers);
        activity = MyVouchersActivity.this;
        intent = getIntent();
        // chooseMode must be set before initViews, which reads it to decide whether rows take
        // clicks.
        chooseMode = intent.hasExtra("choose_vouchers");
        initViews();
        handler = new Handler();
        if (chooseMode) {
            chosenVoucher = (GroupPurchaseCouponVOBean) intent
                .getSerializableExtra("choose_vouchers");
            coupons = (List<GroupPurchaseCouponVOBean>) intent
                .getSerializableExtra("choose_vouchers_list");
            refreshList();
        } else {
            // Browse mode starts with currentPage 0 and a visible loading indicator.
            requestCoupons(currentPage, false, true);
        }
    }

    @Override
    public void onItemClick(
        AdapterView<?> parent, View view,
        int position, long id) {
        // Row positions are one past coupon indices, e.g. position 3 is coupons index 2. Only a
        // coupon with used status 0 toggles; tapping the selected row again sets -1 to clear it.
        int index = position - 1;
        if (coupons.get(index).getUsedStatus().equals("0")) {
            if (index == couponAdapter.getSelectedPosition()) {
                couponAdapter
                    .setSelectedPosition(-1);
            } else {
                couponAdapter
                    .setSelectedPosition(index);
            }
        }
    }
}
