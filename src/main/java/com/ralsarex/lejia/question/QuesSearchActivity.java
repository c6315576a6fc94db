/*
 * Keyword search over questions. The keyboard's search action stores the trimmed text as the
 * keyword and calls search. search POSTs the keyword, wrapped in a one-element key list, as JSON
 * with page and size parameters and hands the response to QuesSearchPageCallback. Unlike the other
 * question lists, onCreate loads nothing and the list starts invisible. Pull-to-refresh and
 * load-more are posted on the handler and repeat the search with the stored keyword. A press at
 * the right end of the box, where the clear icon sits, empties the text and searches again with an
 * empty keyword.
 */
package com.ralsarex.lejia.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.question.responsebean.QuestionQueryKeysVO;
import com.ralsarex.lejia.bean.question.responsebean.QuestionVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

public class QuesSearchActivity extends VehicleActivity implements AdapterView.OnItemClickListener, XListViewListener {

	/**
	 * Page index as a decimal string; it is reset to "0" before each refresh and is not moved back
	 * here, since search has no network check.
	 */
	String page = "0";
	int totalPages;
	private String pageSize = "10";
	/**
	 * The last submitted keyword; refresh and load-more reuse it rather than the box's current
	 * text.
	 */
	String keyword = "";
	boolean needScrollRestore = false;
	int savedPosition;
	int savedOffset;
	
	private LinearLayout searchLayout;
	EditText searchText;
	private RelativeLayout backLayout;
	private TextView titleView;
	private TextView rightButton;
	Context context;
	XListView listView;
	ArrayList<QuestionVO> questions;
	private QuestionListAdapter adapter;
	private int scrollCount = 0; //显示的条目数
	/**
	 * Loaded in onCreate; its intrinsic width sizes the clear-touch zone in touchListener.
	 */
	Drawable cancelIcon;
	
	//no data layout
	RelativeLayout noDataLayout;
	TextView noDataText;
	
	
	/**
	 * REFRESH repeats the search from page "0"; LOAD_MORE moves to the next page only while it is
	 * below totalPages, otherwise it shows the load-over text.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if(what == WBConstant.REFRESH){
				page = "0";
				search(true,false);
			}else if (what == WBConstant.LOAD_MORE) {
				int pageNumber = Integer.parseInt(page);
				if(pageNumber < totalPages) {
					pageNumber++;
					page = pageNumber + "";
					search(false,false);
				}else {
					stopRefresh();
					listView.setFootText(getString(R.string.wb_search_load_over));
				}
			}
			
		}

	};
	
	/**
	 * 按关键字分页搜索问题
	 * 
	 * @param isReset 是否重置列表
	 * @param dialog 是否显示加载框
	 */
	final void search(boolean isReset, boolean dialog) {
		// A new request is built on each call; no keyword check is made here, so the clear-touch
		// path sends an empty string as the only key.
		Request request = new Request();
		request.setMethod(Request.METHOD_POST);
		request.setCallback(new QuestionPageParser());
		QuestionQueryKeysVO keysvo = new QuestionQueryKeysVO();
		ArrayList<String> keys = new ArrayList<String>();
		// The keyword is the single entry of the keys list, e.g. "brake" is sent as a one-element
		// array in the JSON body.
		keys.add(keyword);
		keysvo.setKeys(keys);
		String jsonStr = JSON.toJSONString(keysvo);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page", page);
		paramMap.put("size", pageSize);
		request.setUrl("https://app.example/user/v1/rest/questions/keys/query");
		request.setDataType(Request.CONTENT_JSON);
		request.setRawData(jsonStr);
		request.setParams(paramMap);
		RequestExecutor executor = new RequestExecutor(this);
		// dialog false turns off the executor's loading dialog; true keeps its default.
		if(!dialog) executor.setShowDialog(dialog);
		executor.execute(request, new QuesSearchPageCallback(this, isReset));
	}
	
	
	private void initData() {
		VehicleApp.getInstance().addFinishActivity(this);
		adapter = new QuestionListAdapter(this);
		// Set before any data exists; refreshList sets the adapter again after each result.
		listView.setAdapter(adapter);
	}
	
	private void bindListeners() {
		backLayout.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}
	
	private void initViews() {
		searchLayout = (LinearLayout) findViewById(R.id.ll_question_search);
		searchLayout.setVisibility(View.VISIBLE);
		
		titleView = (TextView) findViewById(R.id.tv_title_name);
		rightButton = (TextView) findViewById(R.id.tv_top_right);
		
		titleView.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		
		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		searchText = (EditText) findViewById(R.id.search_text);
		searchText.addTextChangedListener(searchWatcher);
		searchText.setOnTouchListener(touchListener);
		
		// Only the search action is handled: an empty trimmed keyword shows a toast and sends
		// nothing; otherwise the list is reset with a loading dialog. Both paths return false, so
		// the editor's default handling still runs.
		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_SEARCH) {
					keyword = searchText.getText().toString().trim();
					if(keyword.length() == 0) {
						CommonUtils.showToast(getApplicationContext(), R.string.quource_kw_empty);
						return false;
					}
					search(true,true);
				}
				return false;
			}
		});
		listView = (XListView) findViewById(R.id.lv_question);
		noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
		noDataText = (TextView) findViewById(R.id.tv_no);
		
		listView.initFooter(1);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(scrollListener);
		// Starts invisible because no search has run yet.
		listView.setVisibility(View.INVISIBLE);
		
		questions = new ArrayList<QuestionVO>();
	}
	
	final void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	final void refreshList() {
		adapter.setData(questions);
		listView.setAdapter(adapter);
		// Fewer than 15 rows (e.g. one page of 10) hides the footer; 15 or more shows it.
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
		// A zero delay defers the search to a later turn of the main looper.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = "0";
				search(true,false);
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
				// e.g. page "1" with totalPages 3 becomes "2" and searches with the same keyword;
				// at totalPages the footer shows the load-over text instead.
				int pageNumber = Integer.parseInt(page);
				if(pageNumber < totalPages) {
					pageNumber++;
					page = pageNumber + "";
					search(false,false);
				}else {
					stopRefresh();
					listView.setFootText(getString(R.string.wb_search_load_over));
				}
			}
		}, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A detail screen that finishes with RESULT_OK causes the current keyword to be searched
		// again from page 0.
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
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_search);
		context = this;
		initViews();
		bindListeners();
		initData();
		cancelIcon = getResources().getDrawable(R.drawable.home_cancel);
	}
	
	/**
	 * 搜索输入框文字编辑监听
	 */
	public TextWatcher searchWatcher = new TextWatcher() {
		/**
		 * beforeTextChanged
		 */
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		/**
		 * onTextChanged
		 */
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		
		/**
		 * afterTextChanged
		 */
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	/**
	 * A press counts as a clear only within the icon's intrinsic width plus 25 pixels of the right
	 * edge, and only while the box has a right compound drawable; e.g. a 600-pixel box with a
	 * 40-pixel icon reacts from x = 535. That press is consumed, and other touches return false so
	 * the box handles them.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if(action == MotionEvent.ACTION_DOWN) {
				if(event.getX() >= searchText.getWidth()-cancelIcon.getIntrinsicWidth()-25 && searchText.getCompoundDrawables()[2] != null) {
					searchText.setText(""); //clear input text
					keyword = searchText.getText().toString().trim();
					search(true,false);
					return true;
				}
			}
			return false;
		}
	};
	
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if(scrollState == 0) {
				// Idle state (0) at the last row with page + 1 >= totalPages shows the load-over
				// text; e.g. page "2", totalPages 3.
				if(scrollCount == listView.getLastVisiblePosition() && totalPages <= Integer.parseInt(page) + 1) {
					listView.setFootText(getString(R.string.wb_search_load_over));
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Index of the last visible row, e.g. first 4 with 6 visible gives 9.
			scrollCount = (firstVisibleItem+visibleItemCount-1);
		}
	};


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Positions run one ahead of questions, so position 0 is skipped and position n maps to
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
