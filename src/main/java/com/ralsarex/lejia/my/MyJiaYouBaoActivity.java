/*
 * Shows the user's refuel fund in two panels, info and detail, switched by two tabs. onCreate
 * builds the views and the filter popup and calls loadBaoInfo. showProfit draws the earnings from
 * feeTreasure. The detail list is fetched only when the detail tab is opened with nothing cached;
 * after that onLoadMore pages it with a one-second delay, and updateDetailList redraws it from
 * detailList. The title opens a filter popup listing the profit and gas titles, and the share
 * button builds a message from the last earning.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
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
import com.ralsarex.lejia.pub.widget.FilterPopup;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.share.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的加油宝页面
 * 
 */
public class MyJiaYouBaoActivity extends VehicleActivity implements
		XListViewListener {

	private TextView accountInfoText;
	private TextView accountDetailText;
	/**
	 * Empty-state panel, hidden on every tab switch.
	 */
	LinearLayout noDataLayout;

	private Button topRightButton;
	private Button topShareButton;

	private LinearLayout accountInfoLayout;
	private LinearLayout accountDetailLayout;
	private LinearLayout titleDetailLayout;
	private RelativeLayout backDetailLayout;

	private LinearLayout accountInfoTop;
	private LinearLayout accountDetailTop;

	TextView titleDetailText;

	// 信息界面
	private MoneyProgressTextView lastProfitView;
	private TextView totalProfitText;

	// 明细界面
	XListView detailListView;
	private DetailListAdapter detailAdapter;
	private FilterPopup<String> filterPopup;

	/**
	 * Fund summary. Sharing waits until it is non-null, and showProfit reads its earnings.
	 */
	FeeTreasureVo feeTreasure;
	BaoListBean baoList;
	List<DetailBean> detailList;

	/**
	 * Zero-based page index sent as the page parameter; reset to 0 on refresh.
	 */
	String pageNo = "0";
	private String pageSize = "10";
	private int pageSizeNum = 10;

	private ArrayList<String> filterItems;

	/**
	 * currentType is the type that loadDetailList sends when the detail tab opens; it starts as 1.
	 */
	private String lastType = "0";
	String currentType = "1";
	String gasTitle;
	String profitTitle;

	/**
	 * Set so that updateDetailList puts the list back at scrollPosition and scrollOffset after the
	 * adapter is reset, then cleared.
	 */
	boolean needScrollRestore = false;
	int scrollPosition;
	int scrollOffset;

	/**
	 * Created in onCreate; onLoadMore posts to it, so it has to exist before any load-more.
	 */
	private Handler handler;

	private AbsListView.OnScrollListener scrollListener = new DetailScrollListener(this);

	/**
	 * 加载加油宝明细列表
	 */
	final void loadDetailList(boolean refresh, boolean justInit, String type) {

		// Requests one page of details of the given type. refresh resets to page 0; otherwise
		// pageNo is used as it is.
		if (refresh) {
			pageNo = "0";
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", pageNo);
		params.put("size", pageSize);
		params.put("type", type);
		GetBaoListParser parser = new GetBaoListParser();
		Request request = new Request();
		request.setUrl("https://app.carservice.example/user/v1/rest/oil/addList");
		request.setRequestType(Request.METHOD_GET);
		CommonUtils.isNetworkAvailable(this);
		request.setParams(params);
		request.setParser(parser);
		RequestExecutor requestExecutor = new RequestExecutor(this);
		// With justInit false the executor's progress display is turned off, so background paging
		// stays quiet; the first load from the detail tab passes true and keeps it on.
		if (!justInit) {
			requestExecutor.setShowProgress(false);
		}
		requestExecutor.execute(request, new DetailLoadCallback(this));
	}

	/**
	 * 加载加油宝信息
	 */
	private void loadBaoInfo() {

		// Fetches the fund summary with a GET and no parameters; the result goes to
		// BaoInfoCallback.
		GetBaoInfoParser parser = new GetBaoInfoParser();
		Request request = new Request();
		request.setUrl("https://app.carservice.example/user/v1/rest/oil");
		CommonUtils.isNetworkAvailable(this);
		request.setRequestType(Request.METHOD_GET);
		request.setParser(parser);
		RequestExecutor requestExecutor = new RequestExecutor(this);
		requestExecutor.execute(request, new BaoInfoCallback(this));
	}

	/**
	 * Needs feeTreasure to be set. The last earning is parsed as a double and truncated, so "12.9"
	 * shows as 12. The total earning string is divided by 100 through AmountFormatter.
	 */
	final void showProfit() {

		int lastProfit = (int) Double.parseDouble(feeTreasure.getLastEarning());
		lastProfitView.setTotalText(lastProfit);
		totalProfitText.setText(AmountFormatter.divide(feeTreasure.getTotalEarning(),
				"100"));
	}

	/**
	 * Hands detailList to the adapter and shows the footer only at 10 rows or more, which is the
	 * page size; 7 rows hides it. detailList must be an ArrayList because of the cast.
	 */
	final void updateDetailList() {
		detailAdapter.setList((ArrayList<DetailBean>) detailList);
		detailListView.setAdapter(detailAdapter);
		if (detailAdapter.getCount() < 10) {
			detailListView.setFooterVisible(false);
		} else {
			detailListView.setFooterVisible(true);
		}

		if (needScrollRestore) {
			detailListView.setSelectionFromTop(scrollPosition, scrollOffset);
			needScrollRestore = false;
		}
		stopListRefresh();
	}

	/**
	 * Looks up both panels and the title bar and sends clicks to onClick. Pull refresh is off for
	 * the detail list, so only load-more triggers paging.
	 */
	private void initViews() {
		super.initTop();
		gasTitle = getString(R.string.title_gas);
		profitTitle = getString(R.string.title_profit);

		accountInfoText = (TextView) findViewById(R.id.tv_account_info);
		accountDetailText = (TextView) findViewById(R.id.tv_account_detail);

		accountInfoLayout = (LinearLayout) findViewById(R.id.ll_account_info);
		accountDetailLayout = (LinearLayout) findViewById(R.id.ll_account_detail);

		noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);

		// 信息界面
		lastProfitView = (MoneyProgressTextView) findViewById(R.id.last_profit);
		totalProfitText = (TextView) findViewById(R.id.total_profit);

		// 明细界面

		accountInfoTop = (LinearLayout) findViewById(R.id.ll_account_info_top);
		accountDetailTop = (LinearLayout) findViewById(R.id.ll_account_detail_top);

		topRightButton = (Button) findViewById(R.id.btn_top_right);
		topShareButton = (Button) findViewById(R.id.btn_top_share);

		backDetailLayout = (RelativeLayout) findViewById(R.id.btn_title_back_detail);
		titleDetailLayout = (LinearLayout) findViewById(R.id.ll_title_detail);

		titleDetailText = (TextView) findViewById(R.id.tv_title_detail);

		detailListView = (XListView) findViewById(R.id.lv_detail);
		detailListView.initFooter(1);
		detailListView.setPullLoadEnable(true);
		detailListView.setPullRefreshEnable(false);
		detailListView.setXListViewListener(this);
		detailListView.setOnScrollListener(scrollListener);

		accountInfoText.setOnClickListener(this);
		accountDetailText.setOnClickListener(this);
		topRightButton.setOnClickListener(this);
		topShareButton.setOnClickListener(this);

		backDetailLayout.setOnClickListener(this);

		titleDetailLayout.setOnClickListener(this);
	}

	/**
	 * Runs after initViews because it reads profitTitle and gasTitle, which initViews loads; the
	 * items appear as profit, then gas.
	 */
	private void initFilter() {

		filterItems = new ArrayList<String>();
		filterItems.add(profitTitle);
		filterItems.add(gasTitle);

		filterPopup = new FilterPopup<String>(this);
		filterPopup.setItems(filterItems);
		filterPopup.setOnSelectListener(new FilterSelectListener(this));
	}

	final void stopListRefresh() {
		detailListView.stopLoadMore();
		detailListView.stopRefresh();
	}

	/**
	 * Left empty because pull refresh is turned off in initViews.
	 */
	@Override
	public void onRefresh() {
	}

	/**
	 * Waits one second on handler before LoadMoreRunnable runs.
	 */
	@Override
	public void onLoadMore() {
		// 延迟1秒加载更多
		handler.postDelayed(new LoadMoreRunnable(this), 1000);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_top_right:
			// 加油宝业务规则
			intent = new Intent(this, MessageWebActivity.class);
			intent.putExtra("url", "http://www.carservice.example/rules/refuel.html");
			intent.putExtra("title", getString(R.string.oil_business_rule));
			startActivity(intent);
			break;
		// Shares only once feeTreasure is loaded. The text is the head string, the last earning
		// divided by 100 and the tail string, followed by the download address.
		case R.id.btn_top_share:
			if (feeTreasure != null) {
				ShareHelper sh = new ShareHelper(this);
				StringBuffer buf = new StringBuffer();
				buf.append(getString(R.string.jiayoubao_share_head)).append(
						AmountFormatter.divide(feeTreasure
								.getLastEarning(), "100"))
						.append(getString(R.string.huafeibao_share_tail));
				sh.share(null,
						buf.toString(),
						"http://download.carservice.example/app ",
						null, null);
			}
			break;
		case R.id.btn_title_back_detail:
			finish();
			break;
		// Opens the filter popup anchored to the title.
		case R.id.ll_title_detail:
			filterPopup.show(titleDetailLayout);
			break;
		// Info tab: shows the info panel and its top bar, hides the detail ones and the empty
		// state, and colours the info tab as selected.
		case R.id.tv_account_info:
			// 显示加油宝信息
			accountInfoLayout.setVisibility(View.VISIBLE);
			accountInfoTop.setVisibility(View.VISIBLE);
			accountDetailLayout.setVisibility(View.GONE);
			accountDetailTop.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);

			accountInfoText.setTextColor(Color.parseColor("#f13f2f"));
			accountInfoText.setBackgroundResource(R.drawable.bao_left_choose);
			accountDetailText.setTextColor(Color.parseColor("#4c4c4c"));
			accountDetailText.setBackgroundResource(R.drawable.bao_right);
			break;
		case R.id.tv_account_detail:
			// 显示加油宝明细
			accountDetailLayout.setVisibility(View.VISIBLE);
			accountDetailTop.setVisibility(View.VISIBLE);
			accountInfoLayout.setVisibility(View.GONE);
			accountInfoTop.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);

			accountDetailText.setTextColor(Color.parseColor("#f13f2f"));
			accountDetailText
					.setBackgroundResource(R.drawable.bao_right_choose);
			accountInfoText.setTextColor(Color.parseColor("#4c4c4c"));
			accountInfoText.setBackgroundResource(R.drawable.bao_left);
			// Sends a request only when nothing is cached; otherwise the cached detailList is
			// redrawn. justInit is true, so this first load shows progress.
			if (detailList == null || detailList.size() == 0) {

				loadDetailList(false, true, currentType);
			} else {
				updateDetailList();
			}
			break;
		}
	}

	/**
	 * handler and detailAdapter are created before any load-more can need them; only the summary
	 * is fetched here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_jiayoubao);
		initViews();
		initFilter();
		handler = new Handler();
		detailAdapter = new DetailListAdapter(this);
		loadBaoInfo();
	}

}
