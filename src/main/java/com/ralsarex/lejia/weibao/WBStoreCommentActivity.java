/*
 * Shows a shop's reviews page by page, with the shop name and a star rating taken from the intent.
 * loadEvaluates sends a GET with page and size parameters and passes the reply to
 * EvaluatesCallback. showEvaluates binds the evaluates list to the adapter, shows the footer only
 * for a full page, and restores a saved scroll position once. Pull-to-refresh and load-more post
 * RefreshTask and LoadMoreTask to a Handler. The package-visible page, list and scroll fields are
 * shared with those helper classes.
 */
package com.ralsarex.lejia.weibao;

import android.os.Bundle;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ralsarex.framework.exception.AppException;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.weibao.responsebean.Evaluate;
import com.ralsarex.lejia.bean.weibao.responsebean.PageEvaluate;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.StarBarView;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.weibao.dataparser.EvaluatesQueryParser;

import java.util.ArrayList;
import java.util.HashMap;

public class WBStoreCommentActivity extends VehicleActivity implements XListViewListener
{
	XListView listView;
	private StarBarView starBar;//星级
	private TextView shopNameText;//商店名称
	private CommentAdapter commentAdapter;
	private String shopId = "";
	private String shopName;
	private String score;
	PageEvaluate evaluatePage;
	private Handler handler;
	/**
	 * Sent as the "page" parameter and reset to "0" when loadEvaluates is called with refresh.
	 */
	String page = "0";
	/**
	 * Matches the 15-item threshold in showEvaluates that decides whether the footer is shown.
	 */
	private String pageSize = "15";
	/**
	 * One-shot flag: showEvaluates scrolls to scrollPosition and scrollOffset only while it is
	 * true, then clears it.
	 */
	boolean restorePosition = false;
	int scrollPosition;
	int scrollOffset;
	ArrayList<Evaluate> evaluates;
	
	/**
	 * Built when the field is initialized, before onCreate runs; it receives this activity.
	 */
	private AbsListView.OnScrollListener scrollListener = new EvaluateScrollListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wb_comment);
		super.initTop();
		setTitle(getString(R.string.wb_comment));
		//读取意图
		readIntentExtras();
		//初始化控件
		initViews();
		// The first load shows a progress indicator and does not reset the page.
		loadEvaluates(false, true);
	}
	
	private void readIntentExtras()
	{
		shopId = getIntent().getStringExtra("shopId");
		shopName = getIntent().getStringExtra("shopName");
		score = getIntent().getStringExtra("score");
		handler = new Handler();
		//评论列表
		evaluatePage = new PageEvaluate();
		//对象列表
		evaluates = new ArrayList<Evaluate>();
		//评论适配器
		commentAdapter = new CommentAdapter(this);
	}
	
	private void initViews()
	{
		starBar = (StarBarView)findViewById(R.id.sbv_comm_star);
		listView = (XListView)findViewById(R.id.xListView);
		shopNameText = (TextView)findViewById(R.id.tv_name);
		listView.initFooter(1);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(scrollListener);
		
		shopNameText.setText(""+shopName);
		//设置星星
		starBar.setBgImgResId(R.drawable.wb_star, R.drawable.wb_star_blank, R.drawable.wb_star_half);
		// A score that cannot be turned into star counts is only logged, and the star bar keeps
		// its default state.
		try
		{
			starBar.setImgCount(5, CommonUtils.getFullStarCount(score), CommonUtils.getHalfStarCount(score));
		} catch (AppException e)
		{
			e.printStackTrace();
		}
		// Each star is sized to 15dp, converted to pixels.
		starBar.setStarSize(this,  CommonUtils.dip2px(this, 15.0F),  CommonUtils.dip2px(this, 15.0F));
	}
	
	final void loadEvaluates(boolean refresh,boolean alertInProgress){
		//刷新当前要加载的页数
		if(refresh)
		{
			page = "0";
		}
		
		HashMap<String, String> paraMap = new HashMap<String, String>();
		//当前页码
		paraMap.put("page", page);
		//每页数目=页大小
		paraMap.put("size", pageSize);

		EvaluatesQueryParser parser = new EvaluatesQueryParser();
		Request request = new Request<>();
		
		request.setUrl("https://app.service.example/user/v1/rest/shops/" + shopId + "/evaluates");
		request.setMethod(Request.METHOD_GET);
		request.setParams(paraMap);
		request.setParser(parser);
		RequestExecutor re = new RequestExecutor(this);
		// Progress is shown by default; callers pass false to hide it, e.g. during pull actions
		// that already show their own indicator.
		if(!alertInProgress)
		{
			re.setShowProgress(false);
		}
		re.execute(request, new EvaluatesCallback(this));
	}
	
	final void showEvaluates()
	{
		//把获得的数据交给适配器
		commentAdapter.setData(evaluates);
		// Setting the adapter again moves the list back to the top, which is why a saved position
		// is restored afterwards.
		listView.setAdapter(commentAdapter);
		//不足一页时隐藏底部
		if(commentAdapter.getCount() < 15)
		{
			listView.setFooterVisible(false);
		}else{
			listView.setFooterVisible(true);
		}
		if(restorePosition)
		{
			//这个的意思是滚动到此位置
			listView.setSelectionFromTop(scrollPosition, scrollOffset);
			restorePosition = false;
		}
		stopLoading();
	}
	
	final void stopLoading()
	{
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	@Override
	public void onRefresh()
	{
		// A zero delay still defers the task to a later turn of the main message loop instead of
		// running it inside the listener callback.
		handler.postDelayed(new RefreshTask(this), 0L);
	}
	@Override
	public void onLoadMore()
	{
		handler.postDelayed(new LoadMoreTask(this), 0L);
	}
	
}
