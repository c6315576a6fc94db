/*
 * Shows either one catalog's articles, paged from the server 15 at a time, or the articles the
 * user has liked, read locally; the "catalog_type" intent extra chooses which. onCreate and
 * onNewIntent take the same path: read the intent, load server articles for TYPE_CATALOG or the
 * liked list otherwise, then set the title and the visibility of the catalog-picker icon.
 * SortLoadCallback and SortResponseCallback handle server responses. SortRefreshTask,
 * SortLoadMoreTask and SortScrollListener serve pull, load-more and scrolling, and members such as
 * page, articleList and showArticles are package-visible to them. The picker icon opens a
 * CatalogDialog filled with catalogs read from the database.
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

import com.ralsarex.framework.db.DbHelper;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.bean.discover.responsebean.CmsCatalogInfoVO;
import com.ralsarex.lejia.discover.adapter.ArticleListAdapter;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

public class DiscorSortListActivity extends VehicleActivity implements AdapterView.OnItemClickListener, XListViewListener {
	Context context;
	private RelativeLayout backLayout; // 顶部左上角返回键
	XListView listView; // listview
	LinearLayout listLayout;
	RelativeLayout noDataLayout;
	TextView noDataText;

	private ImageView dialogImage; // 弹出栏目对话框的图标

	private ArticleListAdapter adapter;

	int pageIndex;// 当前要加载的页码
	int firstVisiblePosition, topOffset; // 记录要还原的列表位置
	boolean restorePosition = false; // 是否还原上次位置的标志位 false不还原

	private Handler handler;

	private DbHelper dbManager;// 数据库操作类
	/**
	 * Defaults to TYPE_COLLECTION when the extra is missing, and only TYPE_CATALOG loads from the
	 * server.
	 */
	int catalogType; // 栏目分类标识
	private ArrayList<CmsCatalogInfoVO> catalogList; // 从DB获取的栏目

	ArrayList<CmsBaseInfoVO> articleList = new ArrayList<CmsBaseInfoVO>(); // 文章列表
	/**
	 * Stays null unless the intent carries it. loadArticles dereferences it, so TYPE_CATALOG needs
	 * a catalog.
	 */
	private CmsCatalogInfoVO catalog = null;

	/**
	 * The page number is kept as text and sent as the "page" parameter. This class only resets it
	 * to "0" on a refreshing load and never advances it.
	 */
	String page = "0";
	/**
	 * Kept as text for the "size" parameter. showArticles parses it to decide whether the
	 * load-more footer is shown.
	 */
	private String pageSize = "15";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discor_sort_list);
		context = this;
		initData();
		initView();
		setListeners();
		if (catalogType == CatalogDialog.TYPE_CATALOG) { // 如果点击的是看车分类的item
			loadArticles(true, true);
			if (catalog != null && !TextUtils.isEmpty(catalog.getCatalogName())) { // 动态改变标题
				setTitle(catalog.getCatalogName());
			} else {
				setTitle("");
			}
			dialogImage.setVisibility(View.VISIBLE);
		} else {
			loadCollectedArticles(); // 点击收藏
			setTitle(R.string.discorver_catalog_collection_title);
			dialogImage.setVisibility(View.GONE);
		}
	}

	private void initData() {
		VehicleApp.getInstance().addFinishActivity(this);
		handler = new Handler();
		// Uses the app-wide database and opens its own only when the app has none.
		dbManager = VehicleApp.getInstance().getDatabase();
		if (dbManager == null) {
			dbManager = DbHelper.create(this, "MARACANA_DB.db",
					true);
		}
		// readIntent must run before initView, because the adapter is built with catalogType.
		readIntent();
	}

	/**
	 * Intent传入的参数
	 * 
	 */
	private void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			catalogType = intent.getIntExtra(
					"catalog_type",
					CatalogDialog.TYPE_COLLECTION);
			catalog = (CmsCatalogInfoVO) intent.getSerializableExtra("CmsCatalogInfoVO");
		}
	}

	private void initView() {
		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		listLayout = (LinearLayout) findViewById(R.id.ll_listview);
		listView = (XListView) findViewById(R.id.lv_shop);
		noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
		noDataText = (TextView) findViewById(R.id.tv_no);
		dialogImage = (ImageView) findViewById(R.id.iv_dialog_show);

		listLayout.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);

		listView.initFooter(1);
		listView.setPullLoadEnable(true); // 加载更多
		listView.setXListViewListener(this);
		
		listView.setOnScrollListener(scrollListener);
		adapter = new ArticleListAdapter(this, catalogType);
	}

	private void setListeners() {
		backLayout.setOnClickListener(this);
		// Rows are handled by the ListView itself. onItemClick skips position 0 and shifts the
		// rest by one.
		listView.setOnItemClickListener(this);
		dialogImage.setOnClickListener(this);
	}

	/**
	 * 
	 * 载入列表页数据
	 * 
	 * @param refresh
	 *            true 从第一页开始加载
	 * @param showLoading
	 *            true 显示进度条
	 */
	final void loadArticles(boolean refresh, boolean showLoading) {

		// A refresh restarts from page "0"; otherwise the current page value is sent as it is.
		if (refresh) {
			page = "0";
		}

		HashMap<String, String> params = new HashMap<String, String>();
		// Concatenating an empty string turns the catalog id into text.
		params.put("catalogId", catalog.getCataLogId() + "");
		params.put("page", page);
		params.put("size", pageSize);

		Request<ArrayList<CmsBaseInfoVO>> request = new Request<ArrayList<CmsBaseInfoVO>>();
		request.setRequestMethod(Request.METHOD_GET);
		request.setParser(new SortLoadCallback(this));
		request.setUrl("https://app.service.example/user/v1/rest/cmsBaseInfos/catalog/query");
		request.setParams(params);

		RequestExecutor requestExecutor = new RequestExecutor(this);
		if (!showLoading) {
			requestExecutor.setShowProgress(false);
		}
		requestExecutor.setCancelable(false);
		requestExecutor.execute(request, new SortResponseCallback(this, refresh));

	}

	void showArticles() {
		adapter.setData(articleList);
		// Setting the adapter again resets scrolling to the top, so the saved position is
		// reapplied below.
		listView.setAdapter(adapter);
		// Example: with pageSize "15", 12 loaded articles hide the footer, while 15 or more show
		// it so the next page can be requested.
		if (adapter.getCount() < Integer.parseInt(pageSize)) {
			listView.setFooterVisible(false);
		} else {
			listView.setFooterVisible(true);
		}
		
		if (restorePosition) {
			listView.setSelectionFromTop(firstVisiblePosition, topOffset); // 滑动到上次记录的位置
			restorePosition = false;
		}

		stopLoading();
	}

	void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * 
	 * 显示"收藏"
	 * 
	 */
	void loadCollectedArticles() {
		// 获得所有收藏过的文章
		
		articleList = queryAllLikeArticle();
		// A null or empty result shows the no-data screen. The liked list is never paged, so its
		// footer stays hidden.
		if (articleList != null && articleList.size() != 0) {
			adapter.setData(articleList);
			listView.setAdapter(adapter);
			listView.setFooterVisible(false);
		} else {
			showNoData();
		}

		// stopLoading is called on both branches, so any pull or load-more animation ends even
		// when nothing is shown.
		stopLoading();
	}

	/**
	 * 
	 * 显示"点击夹pop框各分类"
	 * 
	 
	 */
	void loadCatalogArticles() {
		// 获得catalogId对应的所有文章
		articleList = catalog == null ? null : queryAllByCatalogId(catalog.getCataLogId());
		if (articleList != null && articleList.size() != 0) {
			adapter.setData(articleList);
			listView.setAdapter(adapter);
			listView.setFooterVisible(false);
		} else {
			showNoData();
		}

		stopLoading();
	}

	private void showNoData() {
		noDataLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		noDataText.setText(R.string.discorver_catalog_no_data);
	}

	/**
	 * 列表项点击事件
	 * 
	 * 
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is not an article, so article i is at position i+1. Example: position 3 opens
		// articleList index 2.
		if (position > 0) {
			TextView titleView = (TextView) view.findViewById(R.id.tv_name);
			// The clicked row is greyed directly so the change shows at once, before the read flag
			// is stored and the detail screen opens.
			titleView.setTextColor(getResources().getColor(R.color.hxz_carcheck_graynote)); // 文章标题已读后的颜色更改
			setReadToDB(articleList.get(position - 1)); // 点击列表，存入文章已读信息
			Intent intent = new Intent();
			intent.setClass(this, ArticleDetailActivity.class);
			intent.putExtra("CmsBaseInfoVO", articleList.get(position - 1));
			startActivity(intent);
		}
	}

	/**
	 * listview滚动事件监听
	 * 
	 * 
	 */
	private AbsListView.OnScrollListener scrollListener = new SortScrollListener(this);

	@Override
	public void onRefresh() {
		// Zero delay queues the task on the main thread, so it runs after the current callback
		// returns.
		handler.postDelayed(new SortRefreshTask(this), 0);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new SortLoadMoreTask(this), 0);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout: // 返回键
			finish();
			break;
		case R.id.iv_dialog_show: // 点击弹出栏目对话框
			// 查询DB从catalog表获取栏目数据
			catalogList = (ArrayList<CmsCatalogInfoVO>) dbManager.findAll(CmsCatalogInfoVO.class);
			new CatalogDialog(DiscorSortListActivity.this, R.style.dialog_default, catalogList).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first, so readIntent sees the new extras and not the ones that first
		// launched the screen.
		setIntent(intent);
		readIntent();
		if (catalogType == CatalogDialog.TYPE_CATALOG) { //如果点击的是看车分类的item
			loadArticles(true, true);
			if (catalog!=null&&!TextUtils.isEmpty(catalog.getCatalogName())) { //动态改变标题
				setTitle(catalog.getCatalogName());
			}else{
				setTitle("");
			}
			dialogImage.setVisibility(View.VISIBLE);
		} else {
			loadCollectedArticles(); //点击收藏
			setTitle(R.string.discorver_catalog_collection_title);
			dialogImage.setVisibility(View.GONE);
		}
	}

}
