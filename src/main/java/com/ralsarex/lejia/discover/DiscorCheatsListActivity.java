/*
 * Lists the cheats articles, grouped into sections, from a single GET request, and falls back to
 * the cached "discover_cheats" JSON when there is no network. CheatsLoadCallback is set as the
 * request's parser and CheatsResponseCallback as its callback. Pull-to-refresh and load-more post
 * CheatsRefreshTask and CheatsLoadMoreTask to a main-thread handler, and CheatsScrollListener is
 * the scroll listener. Package-visible members such as contentList, showList and the
 * restore-position fields are open to these same-package helper classes. Tapping an article opens
 * ArticleDetailActivity with that article and type "cheats".
 */
package com.ralsarex.lejia.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.discover.responsebean.CmsContentVO;
import com.ralsarex.lejia.discover.adapter.CheatsListAdapter;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

public class DiscorCheatsListActivity extends VehicleActivity implements
		AdapterView.OnItemClickListener, XListViewListener {
	private Context context;
	private RelativeLayout backLayout; // 顶部左上角返回键
	XListView listView; // listview
	private LinearLayout listLayout;
	private RelativeLayout noDataLayout;
	private TextView noDataText;
	private TextView titleView;

	private ImageView dialogImage; // 弹出对话框的图标

	private CheatsListAdapter adapter;
	/**
	 * showList applies this saved position once, when restorePosition is true, and then clears the
	 * flag.
	 */
	int firstVisiblePosition, topOffset; // 记录要还原的列表位置
	boolean restorePosition = false; // 是否还原上次位置的标志位 false不还原

	private Handler handler;
	/**
	 * The outer list holds sections, and each section's getCmsBaseInfoVOs holds its articles.
	 * onItemClick indexes both levels.
	 */
	ArrayList<CmsContentVO> contentList = new ArrayList<CmsContentVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discor_sort_list);
		context = this;
		setTitle(R.string.discorver_cheats_list_title);
		initData();
		initView();
		setListeners();

		loadData(true);
	}

	private void initData() {
		VehicleApp.getInstance().addFinishActivity(this);
		// Created in onCreate on the main thread, so the tasks posted by onRefresh and onLoadMore
		// run on the UI thread.
		handler = new Handler();
	}

	private void initView() {
		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		listLayout = (LinearLayout) findViewById(R.id.ll_listview);
		listView = (XListView) findViewById(R.id.lv_shop);
		noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
		noDataText = (TextView) findViewById(R.id.tv_no);
		titleView = (TextView) findViewById(R.id.tv_title_name);
		dialogImage = (ImageView) findViewById(R.id.iv_dialog_show);
		dialogImage.setVisibility(View.GONE);
		listView.initFooter(1);
		listView.setPullLoadEnable(true); // 加载更多
		listView.setXListViewListener(this);

		listView.setOnScrollListener(scrollListener);

		listLayout.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);

		adapter = new CheatsListAdapter(this);
		// Clicks are wired through the adapter rather than the ListView, because rows are nested
		// per section and onItemClick reads the section index from the parent's tag.
		adapter.setItemClickListener(this);
	}

	private void setListeners() {
		backLayout.setOnClickListener(this);
	}

	/**
	 * 
	 * 载入列表页数据
	 * 
	 * @param showLoading
	 *            true 显示进度条
	 */
	final void loadData(boolean showLoading) {
		// The request carries no parameters, so there is no page or size, and every load asks for
		// the same full list.
		HashMap<String, String> params = new HashMap<String, String>();

		Request<ArrayList<CmsContentVO>> request = new Request<ArrayList<CmsContentVO>>();
		request.setRequestMethod(Request.METHOD_GET);
		request.setParser(new CheatsLoadCallback(this));
		request.setUrl("https://app.service.example/user/v1/rest/cmsContent/miji/query");
		request.setParams(params);
		// When offline, the cache decides between the list and the no-data screen. stopLoading is
		// called directly because no network callback will end the pull or load-more animation.
		if (!CommonUtils.isNetworkAvailable(this)) {
			loadCachedData();
			stopLoading();
		} else {
			RequestExecutor requestExecutor = new RequestExecutor(this);
			// With showLoading false, the executor shows no progress indicator.
			if (!showLoading) {
				requestExecutor.setShowProgress(false);
			}
			requestExecutor.setCancelable(false);
			requestExecutor.execute(request,
					new CheatsResponseCallback(this));
		}

	}

	void showList() {
		// Setting the adapter again resets scrolling to the top, which is why a saved position is
		// reapplied right after.
		adapter.setData(contentList);
		listView.setAdapter(adapter);
		// The footer is always hidden, since loadData has no page number to advance.
		listView.setFooterVisible(false);
		if (restorePosition) {
			listView.setSelectionFromTop(firstVisiblePosition, topOffset); // 滑动到上次记录的位置
			restorePosition = false;
		}
		stopLoading();
	}

	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	void loadCachedData() {
		// The cache entry holds JSON text of the section list. A missing or empty entry shows the
		// no-data screen; otherwise fastjson parses it into CmsContentVO objects.
		String xmlString = CacheUtils.getCache("discover_cheats");
		if (TextUtils.isEmpty(xmlString)) {
			showNoData();
		} else {
			contentList = (ArrayList<CmsContentVO>) JSON.parseArray(xmlString, CmsContentVO.class);
			showList();
		}
	}

	void showNoData() {
		// This screen shows a toast as well as switching to the no-data layout. The catalog list
		// screen only switches layouts.
		CommonUtils.showToast(context,
				context.getString(R.string.discorver_no_data));
		noDataLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		noDataText.setText(R.string.discorver_no_data);
	}

	/**
	 * 列表项点击事件
	 * 
	 * 
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// parent is the inner list, tagged with its section index, and position is the row within
		// that section. Example: tag 2 and position 0 open the first article of the third section.
		int tag = (Integer) parent.getTag(); // 用tag获取真实位置
		Intent intent = new Intent();
		intent.setClass(this, ArticleDetailActivity.class);
		intent.putExtra("CmsBaseInfoVO", contentList.get(tag).getCmsBaseInfoVOs().get(position));
		// A non-empty type makes ArticleDetailActivity hide its like button.
		intent.putExtra("type", "cheats");
		startActivity(intent);
	}

	/**
	 * listview滚动事件监听
	 * 
	 * 
	 */
	private AbsListView.OnScrollListener scrollListener = new CheatsScrollListener(this);

	@Override
	public void onRefresh() {
		// Posting with zero delay runs the task on a later turn of the main loop, after the
		// current listener call has returned.
		handler.postDelayed(new CheatsRefreshTask(this), 0);

	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new CheatsLoadMoreTask(this), 0);

	}

	@Override
	public void onClick(View v) {
		// The base activity's click handler runs before this screen's own cases.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout: // 返回键
			finish();
			break;
		default:
			break;
		}
	}
}
