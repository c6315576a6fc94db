/*
 * Screen listing the user's own questions, paged by a GET request that carries only page and size
 * parameters. onCreate finds the views, binds listeners, creates the adapter and loads the first
 * page; the response goes to MyQuestionsPageCallback with the reset flag. Refresh and load-more
 * come through XListViewListener and are posted on the handler. The handler also accepts
 * WBConstant.REFRESH and LOAD_MORE messages, which do the same work. The page number is a string
 * that is advanced before a load and moved back if there is no network.
 */
package com.ralsarex.lejia.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.question.responsebean.QuestionVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MyQuestionsActivity extends VehicleActivity implements AdapterView.OnItemClickListener, XListViewListener {

	String page = "0";
	int totalPages;
	private String pageSize = "10";
	boolean needScrollRestore = false;
	int savedPosition;
	int savedOffset;
	
	private LinearLayout searchLayout;
	private RelativeLayout backLayout;
	private TextView titleView;
	private TextView rightButton;
	Context context;
	XListView listView;
	ArrayList<QuestionVO> questions;
	private QuestionListAdapter adapter;
	private int itemCount = 0; //显示的条目数
	
	//no data layout
	RelativeLayout noDataLayout;
	TextView noDataText;
	
	/**
	 * REFRESH reloads from page "0"; LOAD_MORE advances the page only while it is below
	 * totalPages, otherwise it stops the indicators and shows the load-over text.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if(what == WBConstant.REFRESH){
				page = "0";
				loadQuestions(true, false);
			}else if (what == WBConstant.LOAD_MORE) {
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
			
		}

	};
	
	private void initData() {
		VehicleApp.getInstance().addFinishActivity(this);
		adapter = new QuestionListAdapter(this);
	}
	
	private void bindListeners() {
		backLayout.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}
	
	private void initViews() {
		searchLayout = (LinearLayout) findViewById(R.id.ll_question_search);
		titleView = (TextView) findViewById(R.id.tv_title_name);
		rightButton = (TextView) findViewById(R.id.tv_top_right);
		
		searchLayout.setVisibility(View.GONE);
		titleView.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the title bar's layout while this screen has no
		// right-hand action.
		rightButton.setVisibility(View.INVISIBLE);
		
		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		listView = (XListView) findViewById(R.id.lv_question);
		noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
		noDataText = (TextView) findViewById(R.id.tv_no);
		
		listView.initFooter(1);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(scrollListener);
		
		questions = new ArrayList<QuestionVO>();
	}
	
	final void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	/**
	 * The adapter is rebound to the whole list on each call; the footer shows only from 15 rows
	 * on, so a single page of 10 leaves it hidden.
	 */
	final void refreshList() {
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
		// A zero delay still defers the reload to a later turn of the main looper.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				page = "0";
				loadQuestions(true, false);
			}
		}, 0);
	}
	/**
	 * <p>复写滑动到底部事件</p>
	 */
	@Override
	public void onLoadMore() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// e.g. page "0" with totalPages 2 loads page "1"; once the number reaches
				// totalPages, only the footer text changes.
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
		// A detail screen that finishes with RESULT_OK causes a reload from page 0.
		if(resultCode == Activity.RESULT_OK) {
			onRefresh();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_search);
		context = this;
		setTitle(R.string.question_myquestion_title);
		initViews();
		bindListeners();
		initData();
		loadQuestions(true, true);
	}
	
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// When scrolling goes idle (state 0) at the last row and page + 1 has reached
			// totalPages, the footer says loading is over.
			if(scrollState == 0) {
				if(itemCount == listView.getLastVisiblePosition() && totalPages <= Integer.parseInt(page) + 1) {
					listView.setFootText(getString(R.string.wb_search_load_over));
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			itemCount = (firstVisibleItem+visibleItemCount-1);
		}
	};
	
	/**
	 * dialog false turns the executor's loading dialog off. Without a network no request is sent;
	 * a load-more rolls the page back by one (e.g. "2" to "1"), and both pull indicators stop.
	 */
	final void loadQuestions(final boolean isReset, boolean dialog) {
		Request request = new Request();
		// GET with page and size as parameters only; no raw data type or body is set.
		request.setMethod(Request.METHOD_GET);
		request.setCallback(new QuestionPageParser());
		HashMap<String, String> paramMap = new HashMap<String, String>();
		//验证网络
		if(CommonUtils.isNetworkAvailable(this)){
			paramMap.put("page", page);
			paramMap.put("size", pageSize);
			request.setUrl("https://app.example/user/v1/rest/myQuestions/query");
			request.setParams(paramMap);
			RequestExecutor executor = new RequestExecutor(this);
			if(!dialog) executor.setShowDialog(dialog);
			executor.execute(request, new MyQuestionsPageCallback(this, isReset));
		} else {
			if(!isReset) {
				page = (Integer.parseInt(page)-1)+"";
			}
			stopRefresh();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Positions run one ahead of questions, so position 0 is ignored and position n opens
		// questions.get(n - 1).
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
