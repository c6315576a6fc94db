/*
 * Shows the wash card screen, with a MoneyProgressTextView seeded from the cached wash card
 * balance and a pull-to-refresh list of consumption records loaded fifteen at a time. initViews
 * restyles the shared title bar and sets up the list with the adapter and records list. It then
 * fires loadWashCardAmount and calls setRefreshing, which notifies the registered
 * OnRefreshListener2 to start the first page load. pageIndex is the shared page cursor: a
 * pull-down resets it to -1, and loadConsumeRecords increments it before every request.
 * WashCardConsumeCallback and WashCardAmountCallback receive each response along with this
 * activity.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.huijia.bean.WashCardConsumeVO;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.my.adapter.WashCardAdapter;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的洗车卡
 *
 */
public class MyWashCardActivity extends VehicleActivity {

    /**
     * Shows the wash card balance; it starts with the cached value set in initViews.
     */
    MoneyProgressTextView moneyView;

    PullToRefreshListView listView;

    WashCardAdapter adapter;

    /**
     * Created once in initViews and handed to the adapter through setData.
     */
    ArrayList<WashCardConsumeVO> records;

    /**
     * -1 means no page has been requested yet; the increment in loadConsumeRecords turns it into 0
     * for the first request.
     */
    int pageIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lejia_my_wash_card);
        initViews();
    }

    private void initViews() {
        super.initTop();
        super.setTitle(R.string.h_my_wash_card);
        // The title bar is made transparent, with its bottom line hidden and the title text white,
        // so the screen behind shows through.
        this.findViewById(R.id.rl_title).setBackgroundColor(Color.TRANSPARENT);
        this.findViewById(R.id.v_title_bottom_line).setVisibility(View.INVISIBLE);
        ((TextView) this.findViewById(R.id.tv_title_name)).setTextColor(Color.WHITE);
        ImageView back = (ImageView) this.findViewById(R.id.back);
        // Swaps in a back icon meant for this transparent header and fits it inside a fixed 32 dp
        // width, converted to pixels for this device.
        back.setImageResource(R.drawable.hxz_selector_top_back);
        back.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) back.getLayoutParams();
        lp.width = DensityUtils.dipToPx(this, 32);
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        back.requestLayout();

        // The shared top-right button is reused as the pay record link, with a transparent
        // background and sized to wrap its text.
        this.btn_top_right.setVisibility(View.VISIBLE);
        this.btn_top_right.setTextColor(Color.WHITE);
        this.btn_top_right.setText(R.string.h_pay_record);
        this.btn_top_right.setBackgroundColor(Color.TRANSPARENT);
        lp = (RelativeLayout.LayoutParams) btn_top_right.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        btn_top_right.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        btn_top_right.requestLayout();

        moneyView = (MoneyProgressTextView) this.findViewById(R.id.tv_money);
        moneyView.setTotalText(VehicleApp.getInstance().getUserInfo().getWashCardBalance());

        listView = (PullToRefreshListView) this.findViewById(R.id.plv_list);
        // Only pulling from the top is enabled, and a pull-down always restarts the list at page
        // 0.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A transparent selector keeps rows from showing a highlight when pressed.
        listView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new WashCardAdapter(this);
        records = new ArrayList<WashCardConsumeVO>();
        adapter.setData(records);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Resetting to -1 before loading makes the next request ask for page 0.
                pageIndex = -1;
                loadConsumeRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // pageIndex is left as it is, so the increment in loadConsumeRecords asks for the
                // page after the last one requested.
                loadConsumeRecords();
            }
        });
        // The amount request is started before the list refresh, and the two requests run
        // independently.
        loadWashCardAmount();
        listView.setRefreshing();
        btn_top_right.setOnClickListener(this);
        this.findViewById(R.id.iv_help).setOnClickListener(this);
    }

    final void loadConsumeRecords() {
        Request mHttpRequest = new Request();
        mHttpRequest.setUrl("https://app.service.example/user/v1/rest/pay/consumeWashCards");
        HashMap<String, String> params = new HashMap<String, String>();
        // The page number is incremented before it is sent. For example, after a pull-down it goes
        // from -1 to 0, and a following pull-up sends 1.
        pageIndex++;
        params.put("page", String.valueOf(pageIndex));
        // The page size is fixed at 15 records per request.
        params.put("size", "15");
        mHttpRequest.setParams(params);
        if (CommonUtils.isNetworkAvailable(this)) {
            mHttpRequest.setMethod(Request.METHOD_GET);
            mHttpRequest.setParser(new WashCardConsumeParser(this));
            RequestExecutor mExecutor = new RequestExecutor(this);
            // No loading dialog is shown; the list's own refresh indicator is the only sign of
            // progress.
            mExecutor.setShowLoading(false);
            mExecutor.execute(mHttpRequest, new WashCardConsumeCallback(this));
        } else {
            // When offline the increment is undone, so the same page is requested next time, and
            // onRefreshComplete stops the refresh indicator.
            pageIndex--;
            listView.onRefreshComplete();
        }
    }

    final void showEmptyView() {
        // The empty view is inflated and attached only once; later calls keep the existing one.
        if (listView.getEmptyView() == null) {
            View emptyView = View.inflate(this, R.layout.empty, null);
            ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_no);
            imageView.setImageResource(R.drawable.no_virtual_money);
            TextView textView = (TextView) emptyView.findViewById(R.id.tv_no);
            textView.setText(R.string.no_consumption_record);
            listView.setEmptyView(emptyView);
        }
    }

    private void loadWashCardAmount() {
        Request mHttpRequest = new Request();
        mHttpRequest.setMethod(Request.METHOD_GET);
        mHttpRequest.setUrl("https://app.service.example/user/v1/rest/pay/washCardAmount");
        // When offline nothing is requested, so moneyView keeps the cached balance set in
        // initViews.
        if (CommonUtils.isNetworkAvailable(this)) {
            mHttpRequest.setParser(new AmountParser());
            RequestExecutor mExecutor = new RequestExecutor(this);
            mExecutor.setShowLoading(false);
            mExecutor.setCancelable(false);
            mExecutor.execute(mHttpRequest, new WashCardAmountCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            // The pay record button opens PayRecordListActivity and passes a rules page address
            // under "url".
            case R.id.btn_top_right:
                intent = new Intent(this, PayRecordListActivity.class);
                intent.putExtra("url", "http://service.example/rules/coin.html");
                launch(intent);
                break;
            // The help icon opens a web page titled with h_direction_for_use.
            case R.id.iv_help:
                intent = new Intent(this, MessageWebActivity.class);
                intent.putExtra("title", getString(R.string.h_direction_for_use));
                intent.putExtra("url", "http://static.service.example/washcar/index.html");
                launch(intent);
                break;

            default:
                break;
        }
    }

}
