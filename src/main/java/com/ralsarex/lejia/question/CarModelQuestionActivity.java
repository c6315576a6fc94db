/*
 * Screen that lists questions about one car model, paging them from the server by POSTing the car
 * filter as JSON with page and size parameters. The filter is built from the CarContentBean in the
 * starting Intent. onCreate runs initViews, bindListeners and initData in that order, because the
 * later steps use views found earlier, then loads the first page. Pull-to-refresh and load-more
 * come through XListViewListener and are posted on the handler. The response goes to
 * CarModelPageCallback with the reset flag, and bindQuestions merges a page into questions and
 * redraws the list.
 */
package com.ralsarex.lejia.question;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.question.responsebean.PageQuestionVO;
import com.ralsarex.lejia.bean.question.responsebean.QuestionVO;
import com.ralsarex.lejia.my.choosecar.MycarBrandActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CarModelQuestionActivity extends VehicleActivity implements AdapterView.OnItemClickListener, XListViewListener {
	
	/**
	 * Intent extra key under which the starting screen passes the CarContentBean.
	 */
	private static final String	QUESTION_CAR_MODEL = "question_car_model";
	/**
	 * Taken from the last non-empty page result; 0 until one arrives, so load-more sends no
	 * request before that.
	 */
	int totalPages;
	/**
	 * Current page index as a decimal string; it starts at and is reset to "0", and each use
	 * parses it with Integer.parseInt.
	 */
	String page = "0";
	private String pageSize = "10";
	/**
	 * When true, refreshList scrolls to savedPosition/savedOffset once and then clears the flag.
	 */
	boolean needScrollRestore = false;
	int savedPosition;
	int savedOffset;
	
	private LinearLayout searchLayout;
	private RelativeLayout backLayout;
	private TextView titleView;
	private TextView rightButton;
	private Context context;
	XListView listView;
	private ArrayList<QuestionVO> questions;
	private QuestionListAdapter adapter;
	private int itemCount = 0; //显示的条目数
	
	/**
	 * The receiver is given this activity; initData registers it and onDestroy unregisters it.
	 */
	private BroadcastReceiver receiver = new CarModelReceiver(this);
	private IntentFilter receiverFilter;
	private Handler handler = new Handler();
	//no data layout
	private RelativeLayout noDataLayout;
	private TextView noDataText;
	
	/**
	 * Serialized to JSON as the body of every page request.
	 */
	CarContentBean carFilter = new CarContentBean();
	
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// State 0 is the idle state: when scrolling stops at the last row and the current page
			// is the last, the footer shows the load-over text; e.g. totalPages 2 and page "1"
			// gives 2 <= 2.
			if(scrollState == 0) {
				if(itemCount == listView.getLastVisiblePosition() && totalPages <= Integer.parseInt(page) + 1) {
					listView.setFootText(getString(R.string.wb_search_load_over));
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Index of the last visible row, e.g. first 5 with 8 visible gives 12.
			itemCount = (firstVisibleItem+visibleItemCount-1);
		}
	};
	
	/**
	 * isReset is passed on to the page callback; dialog false turns the executor's loading dialog
	 * off, while true leaves its default. Without a network no request is sent: a load-more undoes
	 * the increment onLoadMore made (e.g. "3" back to "2"), and both pull indicators stop.
	 */
	void loadQuestions(final boolean isReset, boolean dialog) {
		Request request = new Request();
		request.setMethod(Request.METHOD_POST);
		request.setCallback(new QuestionPageParser());
		// The filter goes as the raw JSON body; page and size travel as request parameters.
		String jsonStr = JSON.toJSONString(carFilter);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		//验证网络
		if(CommonUtils.isNetworkAvailable(this)){
			paramMap.put("page", page);
			paramMap.put("size", pageSize);
			request.setUrl("https://app.example/user/v1/rest/carModelsQuestions/query");
			request.setDataType(Request.CONTENT_JSON);
			request.setRawData(jsonStr);
			request.setParams(paramMap);
			RequestExecutor executor = new RequestExecutor(this);
			if(!dialog) executor.setShowDialog(dialog);
			executor.execute(request, new CarModelPageCallback(this, isReset));
		} else {
			if(!isReset) {
				page = (Integer.parseInt(page) - 1) + "";
			}
			stopRefresh();
		}
	}
	
	/**
	 * On reset, the list is emptied and page set to "0" before the result is used. An empty or
	 * missing page stops the indicators and marks the footer finished; if nothing is held at all,
	 * a toast and the no-data layout replace the list. Otherwise totalPages is updated and the
	 * list redrawn.
	 */
	void bindQuestions(boolean reset, PageQuestionVO bean) {
		if(reset) {
			page = "0";
			questions.clear();
		}
		if(bean == null || bean.getContent() == null ||
			bean.getContent().size() == 0)
		{
			stopRefresh();
			listView.setFootText(context.getString(R.string.wb_search_load_over));
			if(questions == null || questions.size() == 0) {
				CommonUtils.showToast(context, R.string.discorver_no_data);
				noDataLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				noDataText.setText(R.string.discorver_no_data);
			}
		} else {
			totalPages = bean.getTotalPages();
			noDataLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			
			// Page "0" replaces the list with a copy of the content; e.g. page "2" appends its
			// rows to the 20 already held.
			if(page.equals("0")){
				questions = new ArrayList<QuestionVO>(bean.getContent());
			} else {
				questions.addAll(bean.getContent());
			}
			refreshList();
			listView.setFootText(context.getString(R.string.xlistview_footer_hint_normal));
		}
	}
	
	private void initData() {
		VehicleApp.getInstance().addFinishActivity(this);
		adapter = new QuestionListAdapter(this);
		receiverFilter = new IntentFilter();
		receiverFilter.addAction("car_pic_broadcast_action");
		registerReceiver(receiver, receiverFilter);
		rightButton.setText(R.string.question_carmodel_btn);
		
		Intent intent = getIntent();
		// Only brand, factory and series are copied from the passed bean into the filter; without
		// the extra the filter is an empty bean.
		if(intent != null && intent.hasExtra(QUESTION_CAR_MODEL)) {
			CarContentBean bean = (CarContentBean)intent.getSerializableExtra(QUESTION_CAR_MODEL);
			carFilter.setBrandName(bean.getCarBrand());
			carFilter.setFactoryName(bean.getCarFactory());
			carFilter.setSeriesName(bean.getCarSeries());
		} else {
			carFilter = new CarContentBean();
		}
	}
	
	private void bindListeners() {
		backLayout.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}
	
	private void initViews() {
		searchLayout = (LinearLayout) findViewById(R.id.ll_question_search);
		titleView = (TextView) findViewById(R.id.tv_title_name);
		rightButton = (TextView) findViewById(R.id.tv_top_right);
		
		searchLayout.setVisibility(View.GONE);
		titleView.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.VISIBLE);
		
		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		listView = (XListView) findViewById(R.id.lv_question);
		noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
		noDataText = (TextView) findViewById(R.id.tv_no);
		
		listView.initFooter(1);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(scrollListener);
		
		// Starts empty so bindQuestions can clear or append before the first page arrives.
		questions = new ArrayList<QuestionVO>();
	}
	
	private void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	/**
	 * The adapter is rebound to the whole list on each call; the footer is hidden while fewer than
	 * 15 rows are held (e.g. one page of 10) and shown from 15 rows on.
	 */
	private void refreshList() {
		adapter.setData(questions);
		listView.setAdapter(adapter);
		if(adapter.getCount() < 15) {
			listView.setFooterVisible(false);
		} else {
			listView.setFooterVisible(true);
		}
		if(needScrollRestore) {
			listView.setSelectionFromTop(savedPosition, savedOffset);
			needScrollRestore = false;
		}
		stopRefresh();
	}

	@Override
	public void onRefresh() {
		// Posted with no delay, so the load runs on a later turn of the main looper rather than
		// inside the list's callback.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				page = "0";
				loadQuestions(true, false);
			}
		}, 0);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The next page is requested only while the current number is below totalPages;
				// e.g. page "1" with totalPages 3 becomes "2". Otherwise the indicators stop and
				// the footer shows the load-over text.
				int pageNum = Integer.parseInt(page);
				if(pageNum < totalPages) {
					pageNum = pageNum+1;
					page = pageNum+"";
					loadQuestions(false, false);
				} else {
					stopRefresh();
					listView.setFootText(getString(R.string.wb_search_load_over));
				}
			}
		}, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("demo", "requestCode:"+requestCode+";resultCode:"+resultCode);
		// The detail screens started from onItemClick with request code 1 trigger a reload from
		// page 0 when they finish with RESULT_OK; the request code itself is not checked.
		if(resultCode == Activity.RESULT_OK) {
			onRefresh();
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			finish();
			break;
		case R.id.tv_top_right:
			launch(MycarBrandActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_search);
		context = this;
		setTitle(R.string.question_carmodel_title);
		initViews();
		bindListeners();
		initData();
		loadQuestions(true, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(receiver != null) unregisterReceiver(receiver);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// List positions run one ahead of questions, so position 0 is skipped and, e.g., position
		// 3 opens questions.get(2).
		if(position > 0) {
			QuestionVO bean = questions.get(position-1);
			if(bean != null) {
				Intent intent = new Intent(this, QuestionDetailActivity.class);
				intent.putExtra("questionId", bean.getQuestionId());
				intent.putExtra("createrId", bean.getCreaterId());
				intent.putExtra("createTime", bean.getCreateTime());
				intent.putExtra("createrNickName", bean.getCreaterNickName());
				intent.putExtra("content", bean.getContent());
				intent.putExtra("title", bean.getTitle());
				startActivityForResult(intent, 1);
			}
		}
	}
	
}
