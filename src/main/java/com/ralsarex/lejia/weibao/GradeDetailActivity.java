/*
 * Shows the rating summary for one commodity, passed in as the commodityVO Intent extra, and below
 * it a paged list of that commodity's evaluations that can be filtered by grade. onCreate runs
 * initViews and then initData, which closes the screen when the extra is missing. Otherwise
 * initData calls bindCommodity to fill the percentages, progress bars and button counts and to
 * start the first load. loadEvaluates sends a GET through RequestExecutor with
 * GradeEvaluateCallback. showResult switches between the list and the empty layout, sets the
 * footer and ends the loading indicators. page, gradeType and restoreScrollPosition are state
 * shared by refresh, load-more and filter clicks.
 */
package com.ralsarex.lejia.weibao;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.bean.my.responsebean.EvaluateRspVO;
import com.ralsarex.lejia.bean.my.responsebean.QueryEvaluateRspVO;
import com.ralsarex.lejia.lejiaquan.dataparser.GetGradeListParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class GradeDetailActivity extends VehicleActivity implements com.ralsarex.lejia.pub.widget.xlistview.XListViewListener{

	private TextView gradeCountTextView;
	private TextView gradeAPercentTextView;
	private TextView gradeBPercentTextView;
	private TextView gradeCPercentTextView;
	private ProgressBar progressA;
	private ProgressBar progressB;
	private ProgressBar progressC;
	private Button totalButton;
	private Button gradeAButton;
	private Button gradeBButton;
	private Button gradeCButton;
	private LinearLayout noDataLayout;
	XListView gradeListView;
	private EvaluateAdapter evaluateAdapter;
	ArrayList<EvaluateRspVO> evaluates;
	/**
	 * Zero-based page index kept as text because it goes straight into the request parameters;
	 * loadEvaluates resets it to "0" and onLoadMore advances it.
	 */
	String page = "0";
	private String pageSize = "15";
	int totalPages;
	private CommodityVO commodity;
	QueryEvaluateRspVO queryResult;
	int firstVisiblePosition;
	int firstVisibleTop;
	private boolean restoreScrollPosition = false;
	/**
	 * Current filter, using the request's type codes, with 4 (all) as the default; kept so that
	 * refresh and load-more reuse it.
	 */
	private int gradeType  = 4;
	private String commodityId;
	private  AbsListView.OnScrollListener scrollListener = new GradeScrollListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.grade_detail_layout);
		initViews();
		initData();
	}
	
	/**
	 * 加载评价数据
	 * @param fromFirstPage：为true时从第一页重新加载。
	 */
	private void loadEvaluates(boolean fromFirstPage,int type) {
		if (fromFirstPage) {
			page = "0";
		}
		
		GetGradeListParser detailQueryParser = new GetGradeListParser();
		Request request = new Request();
		request.setRequestType(Request.METHOD_GET);
		request.setParser(detailQueryParser);
		// Only the codes 1 to 4 add a type parameter; any other value leaves it out of the
		// request.
		HashMap<String, String> params = new HashMap<String, String>();
		//类型(1:好评 2:中评 3:差评 4：全部)
		switch(type){
		case 1:
			params.put("type", String.valueOf(1));
			break;
		case 2:
			params.put("type", String.valueOf(2));
			break;
		case 3:
			params.put("type", String.valueOf(3));
			break;
		case 4:
			params.put("type", String.valueOf(4));
			break;
		}
		params.put("page", page);
		params.put("size", pageSize);
		// The commodity id from bindCommodity is placed in the request path, so it has to be set
		// before the first load.
		request.setUrl("https://app.vehicle-service.example/user/v1/rest/commodity/"+commodityId+"/evaluates");
		request.setParams(params);
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(
					GradeDetailActivity.this);
			executor.execute(request, new GradeEvaluateCallback(GradeDetailActivity.this));
		} else {
			// Offline, a load-more undoes the increment from onLoadMore, for example page "2" goes
			// back to "1", so the next attempt asks for the same page again; the loading
			// indicators stop in both cases.
			if (!fromFirstPage) {
				page = String.valueOf(Integer.parseInt(page) - 1);
			}
			stopLoading();
		}
	}
	
		
	private void initViews() {
		super.initTop();
		super.setTitle(getResources().getString(R.string.grade_detail));
		gradeCountTextView = (TextView)findViewById(R.id.tv_grade_count);
		gradeAPercentTextView = (TextView)findViewById(R.id.tv_grade_a_percent);
		gradeBPercentTextView = (TextView)findViewById(R.id.tv_grade_b_percent);
		gradeCPercentTextView = (TextView)findViewById(R.id.tv_grade_c_percent);
		progressA = (ProgressBar)findViewById(R.id.progress_horizontal_a);
		progressB = (ProgressBar)findViewById(R.id.progress_horizontal_b);
		progressC = (ProgressBar)findViewById(R.id.progress_horizontal_c);
		totalButton = (Button)findViewById(R.id.btn_grade_total);
		gradeAButton = (Button)findViewById(R.id.btn_grade_a);
		gradeBButton = (Button)findViewById(R.id.btn_grade_b);
		gradeCButton = (Button)findViewById(R.id.btn_grade_c);
		totalButton.setOnClickListener(this);
		gradeAButton.setOnClickListener(this);
		gradeBButton.setOnClickListener(this);
		gradeCButton.setOnClickListener(this);
		gradeListView = (XListView)findViewById(R.id.lv_grade);
		noDataLayout = (LinearLayout)findViewById(R.id.no_data_layout);
		// 初始化ListView的底部栏。
		gradeListView.initFooter(1);
		// 能上拉翻页
		gradeListView.setPullLoadEnable(true);
		gradeListView.setXListViewListener(this);
		gradeListView.setOnScrollListener(scrollListener);
		gradeListView.setFooterVisible(false);
	}
	

	private void initData() {
		evaluates = new ArrayList<EvaluateRspVO>();
		evaluateAdapter = new EvaluateAdapter(GradeDetailActivity.this);
		evaluateAdapter.setList(evaluates);
		gradeListView.setAdapter(evaluateAdapter);
		
		commodity = (CommodityVO) getIntent().getSerializableExtra("commodityVO");
		// Without the extra the screen finishes and no request is made; finish returns normally,
		// so onCreate still completes.
		if(commodity != null){
			//从上一个界面获取数据，若没有数据则不加载
			bindCommodity();
		}
		else{
			//关闭界面
			finish();
		}
	}
	
	private void bindCommodity() {
		commodityId = String.valueOf(commodity.getCommodityId());
		com.ralsarex.framework.util.Logger.e("devlog", "commodityId is :"+commodityId);
		// The first request is started before the summary is filled, using the default filter.
		loadEvaluates(true, gradeType);
		gradeCountTextView.setText(CommonUtils.formatScore(commodity.getScore()));
		// Counts arrive as strings; a null or non-numeric value makes parseInt throw
		// NumberFormatException.
		int goodNum  = Integer.parseInt(commodity.getTotalGoodNum());
		int meanNum = Integer.parseInt(commodity.getTotalAverageNum());
		int badNum = Integer.parseInt(commodity.getTotalBadNum());
		
		int totalNum = goodNum+meanNum+badNum;
		//四舍五入
		int goodPercent = (int) (100*((float)goodNum)/totalNum + 0.5);
		int badPercent = (int) (100*((float)badNum)/totalNum + 0.5);
		// Mean is the remainder, so the three values always add up to 100. In the example above it
		// is 100 - 67 - 0 = 33. With no ratings at all, 0f/0 gives NaN, which casts to 0, so mean
		// is set to 0 as well.
		int meanPercent = totalNum == 0 ? 0 : 100- goodPercent-badPercent;

		String gradeADes= getResources().getString(R.string.grade_a_score);
		String gradeBDes= getResources().getString(R.string.grade_b_score);
		String gradeCDes= getResources().getString(R.string.grade_c_score);
		
		// Each template is filled with the number followed by a percent sign, so 67 becomes "67%".
		gradeADes = String.format(gradeADes, goodPercent+"%");
		gradeBDes = String.format(gradeBDes, meanPercent+"%");
		gradeCDes = String.format(gradeCDes, badPercent+"%");
		
		gradeAPercentTextView.setText(gradeADes);
		gradeBPercentTextView.setText(gradeBDes);
		gradeCPercentTextView.setText(gradeCDes);
		
		progressA.setProgress(goodPercent);
		progressB.setProgress(meanPercent);
		progressC.setProgress(badPercent);
		
		String totalDes= getResources().getString(R.string.btn_grade_total);
		String gradeA= getResources().getString(R.string.btn_grade_a);
		String gradeB= getResources().getString(R.string.btn_grade_b);
		String gradeC= getResources().getString(R.string.btn_grade_c);
		
		String totalNumDes = CommonUtils.formatCount(totalNum+"", GradeDetailActivity.this);
		String goodNumDes = CommonUtils.formatCount(goodNum+"", GradeDetailActivity.this);
		String meanNumDes = CommonUtils.formatCount(meanNum+"", GradeDetailActivity.this);
		String badNumDes = CommonUtils.formatCount(badNum+"", GradeDetailActivity.this);
		
		totalDes = String.format(totalDes, totalNumDes);
		gradeA = String.format(gradeA, goodNumDes);
		gradeB = String.format(gradeB, meanNumDes);
		gradeC = String.format(gradeC, badNumDes);
		
		totalButton.setText(totalDes);
		gradeAButton.setText(gradeA);
		gradeBButton.setText(gradeB);
		gradeCButton.setText(gradeC);
	}
	
	/**
	 * 显示页面
	 */
	final void showResult() {
		// 显示刷新栏。
		gradeListView.setHeaderVisible(true);
		if (evaluates != null && evaluates.size() > 0) {
			//隐藏为空时的布局，显示列表
			noDataLayout.setVisibility(View.GONE);
			gradeListView.setVisibility(View.VISIBLE);
		
			evaluateAdapter.notifyDataSetChanged();
			// The footer shows once the whole list holds at least one page size of items: 15 items
			// show it, 14 hide it.
			if (evaluates.size() < Integer.parseInt(pageSize)) {
				//当前有数据并且当前数据数小于ps时暗藏上拉栏。
				gradeListView.setFooterVisible(false);
			} else {
				//当前有数据并且当前数据数不小于ps时显示上拉栏。
				gradeListView.setFooterVisible(true);
			}
		} else {
			// 当前为空暗藏上拉栏。
			gradeListView.setFooterVisible(false);
			//隐藏数据列表,显示暂无数据的布局
			gradeListView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		}
		// Set by onLoadMore so that after results are added the list goes back to the saved first
		// visible row and offset; cleared once used.
		if (restoreScrollPosition) {
			gradeListView.setSelectionFromTop(firstVisiblePosition, firstVisibleTop);
			restoreScrollPosition = false;
		}
		stopLoading();
	}
	
	private void stopLoading() {
		// Both are stopped because this same method ends a pull-to-refresh or a load-more,
		// whichever is running.
		gradeListView.stopRefresh();
		gradeListView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		gradeListView.setFooterVisible(true);
		loadEvaluates(true, gradeType);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the check: with totalPages 3, page "0" becomes "1" and
		// loads, while page "2" becomes "3", 3 < 3 fails, and the footer is hidden with the page
		// left at "3".
		int nextPage = Integer.parseInt(page);
		page = String.valueOf(nextPage + 1);
		if (nextPage + 1 < totalPages) {
			loadEvaluates(false,gradeType);
			// Set after the request is sent and consumed by the next showResult, which restores
			// the scroll position.
			restoreScrollPosition = true;
		} else {
			gradeListView.setFooterVisible(false);
		}

	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.btn_grade_total:
			// Each filter button stores its code before reloading from page 0, so later refreshes
			// and load-mores keep that filter.
			gradeType  = 4;
			loadEvaluates(true, gradeType);
			break;
		case R.id.btn_grade_a:
			gradeType  = 1;
			loadEvaluates(true, gradeType);
			break;
		case R.id.btn_grade_b:
			gradeType  = 2;
			loadEvaluates(true, gradeType);
			break;
		case R.id.btn_grade_c:
			gradeType  = 3;
			loadEvaluates(true, gradeType);
			break;
		}
	}
}
