/*
 * Builds a discover screen: a pull-to-refresh article list, a catalog dialog and a banner
 * carousel. onCreateView wires the list and calls initData, which binds an empty article list to
 * the adapter, sets pageNumber to -1, puts the list into its refreshing state and requests
 * catalogs; loadCachedBanner then uses cached banner JSON or requests banners. pageNumber is the
 * shared paging cursor: pull-down resets it to -1 and loadNewTitles raises it before each request,
 * so the first request is page 0. Server replies go to callback objects built with this fragment,
 * and setupBanner builds the carousel from the banners field.
 */
package com.ralsarex.lejia.discover;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.bean.discover.responsebean.CmsCatalogInfoVO;
import com.ralsarex.lejia.bean.discover.responsebean.PageCmsBaseInfoVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.framework.view.viewflow.ViewFlow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverFragment extends VehicleFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	private ImageView dialogButton;
	PullToRefreshListView refreshListView;
	private TextView titleView;
	private TextView cheatsButton;
	NewsListAdapter newsAdapter;
	private int[] bannerDrawables;
	float scale;
	/**
	 * Backing list for newsAdapter; onItemClick reads articles through the adapter.
	 */
	ArrayList<CmsBaseInfoVO> articles;
	/**
	 * Catalogs handed to CatalogDialog; the list is empty until the catalog request answers.
	 */
	ArrayList<CmsCatalogInfoVO> catalogs;
	PageCmsBaseInfoVO pageInfo;
	/**
	 * Banner items from the cache or the server; when null or empty, setupBanner shows the bundled
	 * pictures.
	 */
	ArrayList<CmsBaseInfoVO> banners;
	private List<String> titles;
	private List<String> tags;
	/**
	 * Zero-based page last requested; -1 means the next loadNewTitles asks for page 0.
	 */
	int pageNumber = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.discover_fragment, container,
				false);
		dialogButton = (ImageView) view.findViewById(R.id.iv_dialog_show);
		titleView = (TextView) view.findViewById(R.id.tv_title_name);
		cheatsButton = (TextView) view.findViewById(R.id.tv_miji);
		refreshListView = (PullToRefreshListView) view
				.findViewById(R.id.xListView);
		// Only the pull-down gesture is enabled, so onPullUpToRefresh runs only if the mode is
		// widened to include the end.
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnItemClickListener(this);
		// initData must run before loadCachedBanner and the click wiring, since it creates the
		// adapter and the lists the callbacks fill.
		initData();
		loadCachedBanner();
		dialogButton.setOnClickListener(this);
		cheatsButton.setOnClickListener(this);
		return view;
	}

	private void initData() {

		articles = new ArrayList<CmsBaseInfoVO>();
		catalogs = new ArrayList<CmsCatalogInfoVO>();
		titleView.setText("发现");
		titles = new ArrayList<String>();
		tags = new ArrayList<String>();
		bannerDrawables = new int[3];
		bannerDrawables[0] = R.drawable.ed_pic_1;
		bannerDrawables[1] = R.drawable.ed_pic_2;
		bannerDrawables[2] = R.drawable.ed_pic_3;
		titles.add("1");
		titles.add("12");
		titles.add("123");
		tags.add("1");
		tags.add("12");
		tags.add("123");
		newsAdapter = new NewsListAdapter(this, getActivity());
		newsAdapter.setItems(articles);
		refreshListView.setAdapter(newsAdapter);
		// Reset so the first page request after setRefreshing is page 0.
		pageNumber = -1;
		refreshListView.setRefreshing();
		loadCatalogs();
	}

	final void setupBanner(ViewFlow adViewFlow, CircleFlowIndicator indicator) {
		// The carousel height comes from CommonUtils.computeHeight with 640 and 300, and the width
		// fills the parent.
		int imageHeight = CommonUtils.computeHeight(640, 300);
		adViewFlow.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, imageHeight));
		List<String> imgList = new ArrayList<String>();
		List<String> tagList = new ArrayList<String>();
		BannerAdapter adapter = new BannerAdapter(this, getActivity());
		ArrayList<CmsBaseInfoVO> list = new ArrayList<CmsBaseInfoVO>();
		// Each banner supplies its title and the first entry of its picture list, so every banner
		// needs at least one picture or get(0) throws.
		if (banners != null && banners.size() > 0) {
			for (int i = 0; i < banners.size(); i++) {
				tagList.add(banners.get(i).getContentTitle());
				imgList.add(banners.get(i).getContentPictureSrc().get(0));
			}
			list.addAll(banners);
		} else {
			// No banners loaded: fall back to the bundled pictures
			for (int imageid : bannerDrawables) {
				CmsBaseInfoVO vo = new CmsBaseInfoVO();
				ArrayList<String> imgs = new ArrayList<String>();
				imgs.add("drawable://" + imageid);
				vo.setContentPictureSrc(imgs);
				list.add(vo);
			}
		}
		adapter.setItems(list);
		adViewFlow.setAdapter(adapter);
		adViewFlow.setOnTouchListener(new BannerTouchListener(this, adViewFlow));
		adViewFlow.setFlowIndicator(indicator);
		adViewFlow.setSelection(100);
		// Stopping first means a repeated setup restarts the auto-flow timer from a clean state.
		adViewFlow.stopAutoFlowTimer();
		adViewFlow.startAutoFlowTimer();
	}

	private void loadCachedBanner() {
		// The cache holds a whole PageCmsBaseInfoVO as JSON, and only its content list is kept; on
		// a cache hit no banner request is sent, so fresh banners come only from a pull-down.
		if (!TextUtils.isEmpty(CacheUtils.getCache("DiscoverBanner"))) {
			banners = new ArrayList<CmsBaseInfoVO>(JSON.parseObject(CacheUtils.getCache("DiscoverBanner"),
					PageCmsBaseInfoVO.class).getContent());
		} else {
			loadBanners();
		}
	}

	private void loadNewTitles() {
		// The counter moves before the request is sent, whatever its outcome; for example, after a
		// pull-down it goes from -1 to 0, and a later pull-up asks for page 1.
		pageNumber++;
		Request request = new Request();
		request.setMethod(Request.METHOD_GET);
		request.setCallback(new NewTitlesCallback(this));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", pageNumber + "");
		// Ten articles per page.
		params.put("size", "10");
		request.setUrl("https://app.vehicle-service.example/user/v1/rest/cmsBaseInfos/newTitles/query");
		request.setParams(params);
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setShowLoading(false);
		executor.execute(request, new NewTitlesResponseCallback(this));
	}

	final void showEmptyView() {
		// The empty view is inflated and attached only once; later calls do nothing.
		if (refreshListView.getEmptyView() == null) {
			View emptyView = View.inflate(getActivity(), R.layout.empty, null);
			TextView tv_no = (TextView) emptyView.findViewById(R.id.tv_no);
			tv_no.setText(R.string.discorver_no_data);
			refreshListView.setEmptyView(emptyView);
		}
	}

	private void loadCatalogs() {
		Request request = new Request();
		request.setMethod(Request.METHOD_GET);
		request.setCallback(new CatalogRequestCallback(this));
		request.setUrl("https://app.vehicle-service.example/user/v1/rest/catalogInfos/query");
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setShowLoading(false);
		// This executor's cache is switched off, so catalogs always come from the server.
		executor.setCacheEnabled(false);
		executor.execute(request, new CatalogResponseCallback(this));
	}

	private void loadBanners() {
		Request request = new Request();
		request.setMethod(Request.METHOD_GET);
		request.setCallback(new BannerRequestCallback(this));
		HashMap<String, String> params = new HashMap<String, String>();
		// Banners are always page 0 with up to five items.
		params.put("page", 0 + "");
		params.put("size", "5");
		request.setUrl("https://app.vehicle-service.example/user/v1/rest/cmsBaseInfos/banner/query");
		request.setParams(params);
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setShowLoading(false);
		executor.execute(request, new BannerResponseCallback(this));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting before loadNewTitles makes the refresh fetch page 0 again; banners are
		// reloaded at the same time.
		pageNumber = -1;
		loadNewTitles();
		loadBanners();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadNewTitles();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_dialog_show:
			CatalogDialog dialog = new CatalogDialog(getActivity(),
					R.style.dialog_default, catalogs);
			dialog.show();
			break;
		case R.id.tv_miji:
			launch(DiscorCheatsListActivity.class);
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has a header row, so positions are shifted by one
		CmsBaseInfoVO vo = newsAdapter.getItems()
				.get(position - 1);
		TextView tv = (TextView) view.findViewById(R.id.tv_title);
		// Grays the tapped title so the article shows as read without reloading the list.
		tv.setTextColor(getResources().getColor(R.color.hxz_carcheck_graynote));
		setReadToDB(vo);
		Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
		// Passing the object as an extra requires CmsBaseInfoVO to be Serializable or Parcelable.
		intent.putExtra("CmsBaseInfoVO", vo);
		launch(intent);
	}
}
