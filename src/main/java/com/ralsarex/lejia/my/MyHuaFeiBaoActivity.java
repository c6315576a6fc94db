/*
 * Shows the user's fee-treasure account. On create it fetches a summary with a GET request, and
 * BaoInfoCallback receives the parsed result; showBaoInfo then renders the treasure fields into
 * the summary views. Two header tabs swap between the summary layout and a paged XListView of
 * DetailBean rows. The detail tab fetches a page only when no rows are held yet; otherwise it
 * rebinds the cached list. Reaching the footer triggers onLoadMore, and showDetailList applies
 * savedPosition and savedOffset once whenever needRestoreScroll is set.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestHelper;
import com.ralsarex.framework.util.FormatUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.BaoListBean;
import com.ralsarex.lejia.bean.my.responsebean.DetailBean;
import com.ralsarex.lejia.bean.my.responsebean.FeeTreasureVo;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.my.adapter.DetailListAdapter;
import com.ralsarex.lejia.my.dataparser.GetBaoInfoParser;
import com.ralsarex.lejia.my.dataparser.GetBaoListParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.share.ShareHelper;
import com.umeng.socialize.bean.CallbackConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyHuaFeiBaoActivity extends VehicleActivity implements XListViewListener {

    XListView detailList;
    LinearLayout noDataLayout;
    LinearLayout accountInfoLayout;
    FeeTreasureVo treasure;
    BaoListBean baoList;
    List<DetailBean> details;
    private DetailListAdapter adapter;

    private Handler handler;

    private TextView accountInfoTab;

    private TextView accountDetailTab;

    private Button ruleButton;

    private Button shareButton;

    private MoneyProgressTextView lastProfitText;

    private TextView totalProfitText;

    private TextView interestText;

    private TextView totalText;

    private TextView periodText;

    /**
     * pageIndex is sent as the page parameter. loadBaoList resets it to firstPage when asked, and
     * otherwise sends whatever value it currently holds.
     */
    String pageIndex = "0";// 首次分页索引为0

    String firstPage = "0";

    /**
     * pageSizeText is what the server receives as size, while pageSize is what showDetailList
     * compares the row count against, so the two must change together.
     */
    private String pageSizeText = "10";

    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_huafeibao);
        initViews();
        // Created here and used by onLoadMore to delay the next page request.
        handler = new Handler();
        // Must exist before any list response arrives, since showDetailList hands it the rows.
        adapter = new DetailListAdapter(this);
        loadBaoInfo();
    }

    private void initViews() {
        initTop();

        accountInfoTab = (TextView) findViewById(R.id.tv_account_info);
        accountDetailTab = (TextView) findViewById(R.id.tv_account_detail);
        accountInfoLayout = (LinearLayout) findViewById(R.id.ll_account_info);
        detailList = (XListView) findViewById(R.id.lv_detail);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);
        detailList.initFooter(1);
        detailList.setPullLoadEnable(true);
        // Pull-to-refresh is turned off and load-more is on, so new rows are asked for only from
        // the footer.
        detailList.setPullRefreshEnable(false);
        detailList.setXListViewListener(this);
        // scrollListener is set by its field initializer at construction, so it is already
        // non-null here.
        detailList.setOnScrollListener(scrollListener);
        ruleButton = (Button) findViewById(R.id.btn_top_right);
        shareButton = (Button) findViewById(R.id.btn_top_share);
        lastProfitText = (MoneyProgressTextView) findViewById(R.id.last_profit);
        totalProfitText = (TextView) findViewById(R.id.total_profit);
        interestText = (TextView) findViewById(R.id.huafei_interest);
        totalText = (TextView) findViewById(R.id.huafei_total);
        periodText = (TextView) findViewById(R.id.huafei_period);

        // All four views route their clicks to onClick below, which dispatches on the view id.
        accountInfoTab.setOnClickListener(this);
        accountDetailTab.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * The request carries the user headers from CommonUtils, and BaoInfoCallback receives the
     * parsed summary.
     */
    private void loadBaoInfo() {
        GetBaoInfoParser parser = new GetBaoInfoParser();
        Request request = new Request();
        request.setUrl("http://api.service.example/user/rest/feeTreasure");
        request.setHeaders(CommonUtils.getHeaders(this));

        request.setRequestType(Request.METHOD_GET);
        request.setParser(parser);
        RequestHelper helper = new RequestHelper(this);
        helper.execute(request, new BaoInfoCallback(this));

    }

    /**
     * Reads treasure without a null check, so it must only run after the summary has been stored.
     * Amounts arrive scaled by 100 and the rate by 10000.
     */
    final void showBaoInfo() {
        // The earning string is parsed as a double and truncated, so "1234.7" becomes 1234; a null
        // value throws.
        int last = (int) Double.parseDouble(treasure.getLastMonthEarning());
        lastProfitText.setTotalText(last);
        // Divided by 100 through FormatUtils, which scales a principal of 12345 down to 123.45.
        String totalProfit = FormatUtils.divide(treasure.getPrincipal(), "100");
        totalProfitText.setText(totalProfit);
        // The rate must be an integer string: "350" becomes 0.035 before formatDecimal, while
        // "3.5" throws NumberFormatException.
        String interest = FormatUtils.formatDecimal(Integer.parseInt(treasure.getRate()) / 10000.0);
        interestText.setText(interest);
        String total = FormatUtils.divide(treasure.getTotalEarning(), "100");
        totalText.setText(total);
        String period = treasure.getBeginDate() + "~" + treasure.getEndDate();
        periodText.setText(period);
    }

    /**
     * Binds the held details to the adapter and reattaches it, which puts the list back at the top
     * unless a saved scroll position is pending.
     */
    final void showDetailList() {
        adapter.setList((ArrayList<DetailBean>)details);
        detailList.setAdapter(adapter);
        // 不足一页时没有更多数据
        if (adapter.getCount() < pageSize) {
            // With pageSize 10, seven held rows hide the footer, and ten or more keep it.
            detailList.setFooterVisible(false);
        } else {
            detailList.setFooterVisible(true);
        }

        if (needRestoreScroll) {
            detailList.setSelectionFromTop(savedPosition,
                    savedOffset);
            // Cleared after one use so that later rebinds do not jump back to the old position.
            needRestoreScroll = false;
        }
        // Ends any refresh or load-more indicator once the rows are shown.
        stopLoading();
    }

    /**
     * reset rewinds pageIndex to firstPage before the request is built. A refresh value of false
     * turns off the progress display, for requests that should not block the screen.
     */
    final void loadBaoList(boolean reset, boolean refresh) {
        if (reset) {
            pageIndex = firstPage;
        }
        HashMap<String, String> postMap = new HashMap<String, String>();
        // Both page and size go out as string parameters on a GET request.
        postMap.put("page", pageIndex);
        postMap.put("size", pageSizeText);

        GetBaoListParser parser = new GetBaoListParser();
        Request request = new Request<>();
        request.setUrl("http://api.service.example/user/rest/feeTreasure/query");
        request.setRequestType(Request.METHOD_GET);
        request.setHeaders(CommonUtils.getHeaders(this));
        request.setParams(postMap);
        request.setParser(parser);

        RequestHelper helper = new RequestHelper(this);
        if (!refresh) {
            helper.setShowProgress(false);
        }
        helper.execute(request, new BaoListCallback(this));
    }

    final void stopLoading() {
        detailList.stopRefresh();
        detailList.stopLoadMore();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The work is handed to LoadMoreRunnable after a 1000 ms delay on the handler created in
        // onCreate.
        handler.postDelayed(new LoadMoreRunnable(this), 1000L);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        // 规则说明
        case R.id.btn_top_right:
            Intent intent = new Intent(this, MessageWebActivity.class);
            intent.putExtra("url", "http://www.brand.example/rules/calls.html");
            intent.putExtra("title", getString(R.string.phone_cost_business_rule));
            startActivity(intent);

            break;
        case R.id.btn_top_share:
            // Sharing needs the loaded summary, so taps made before it arrives do nothing.
            if (treasure != null) {
                ShareHelper helper = new ShareHelper(this);
                StringBuffer shareContent = new StringBuffer();
                shareContent.append(getString(R.string.huafeibao_share_head));
                // The shared text puts the last earning, divided by 100, between the head and tail
                // strings.
                shareContent.append(FormatUtils.divide(treasure.getLastEarning(), "100")).append(
                        getString(R.string.huafeibao_share_tail));
                String url = "http://download.brand.example/app ";
                helper.share((String) null, shareContent.toString(), url, (Bitmap) null,
                        (CallbackConfig.ICallbackListener) null);
            }
            break;

        case R.id.tv_account_info:
            // Summary tab: hides the list and the empty-data view, and marks this tab as selected
            // by colour and background.
            setTitle(getString(R.string.title_huafeibao));
            accountInfoLayout.setVisibility(View.VISIBLE);
            detailList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);

            accountInfoTab.setTextColor(Color.parseColor("#f13f2f"));
            accountInfoTab.setBackgroundResource(R.drawable.bao_left_choose);
            accountDetailTab.setTextColor(Color.parseColor("#4c4c4c"));
            accountDetailTab.setBackgroundResource(R.drawable.bao_right);
            break;
        case R.id.tv_account_detail:
            setTitle(getString(R.string.title_huafeibao_io));
            detailList.setVisibility(View.VISIBLE);
            accountInfoLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);

            accountDetailTab.setTextColor(Color.parseColor("#f13f2f"));
            accountDetailTab.setBackgroundResource(R.drawable.bao_right_choose);
            accountInfoTab.setTextColor(Color.parseColor("#4c4c4c"));
            accountInfoTab.setBackgroundResource(R.drawable.bao_left);
            // With no rows held, this requests the page in pageIndex with a progress display;
            // otherwise it rebinds the held rows without a network call.
            if (details == null || details.size() == 0) {
                loadBaoList(false, true);
            } else {
                showDetailList();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Position and pixel offset to restore on the next showDetailList call; needRestoreScroll
     * decides whether the restore happens.
     */
    int savedPosition;

    int savedOffset;

    boolean needRestoreScroll = false;

    /**
     * Built at construction time with this activity, so initViews can attach it.
     */
    private AbsListView.OnScrollListener scrollListener = new HuaFeiBaoScrollListener(this);

}
