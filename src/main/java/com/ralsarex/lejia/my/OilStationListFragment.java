/*
 * Presents stations as a pull-to-refresh list with three filter popups for fuel type, service
 * feature and sort order. Each load builds a query from the three selections and calls
 * requestStations on the host OilStationListActivity with the current page index. Results come
 * back through the StationLoadCallback methods. pageIndex holds the last loaded page: a pull-down
 * resets it to -1 so the response becomes page 0 and replaces the list, while a pull-up asks for
 * the next page and appends. The host must be OilStationListActivity, because getActivity() is
 * cast to it.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.OilPriceVO;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.lejia.my.adapter.StationAdapter;
import com.ralsarex.lejia.my.callback.StationLoadCallback;
import com.ralsarex.lejia.my.model.KeyValueBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.widget.FilterPopup;

import java.util.ArrayList;
import java.util.List;

public class OilStationListFragment extends VehicleFragment
		implements OnClickListener, OnItemClickListener, PullToRefreshBase.OnRefreshListener2,
		StationLoadCallback {

	PullToRefreshListView listView;
	private ArrayList<OilStationDetailVO> stations;
	private StationAdapter stationAdapter;
	CheckedTextView typeView;
	CheckedTextView featureView;
	CheckedTextView sortView;

	// 已加载的最后一页，-1 表示尚未加载
	int pageIndex = -1;

	private ArrayList<KeyValueBean> typeOptions;
	KeyValueBean selectedType;
	private FilterPopup typePopup;

	private ArrayList<KeyValueBean> featureOptions;
	KeyValueBean selectedFeature;
	private FilterPopup featurePopup;
	
	private ArrayList<KeyValueBean> sortOptions;
	KeyValueBean selectedSort;
	private FilterPopup sortPopup;
	
	/**
	 * Empty type or feature values are skipped, and the sort part is always added. Type "92",
	 * feature "doCard=true" and sort "distance" give "oilType=92&doCard=true&sort=distance,asc".
	 * pageIndex is passed unchanged because requestStations adds one, and the null centre asks for
	 * pages of 15.
	 */
	private void loadStations() {
		StringBuffer queryString = new StringBuffer();
		if (!TextUtils.isEmpty(selectedType.getValue())) {
			queryString.append("oilType=" + selectedType.getValue() + "&");
		}
		if (!TextUtils.isEmpty(selectedFeature.getValue())) {
			queryString.append(selectedFeature.getValue() + "&");
		}
		queryString.append("sort=" + selectedSort.getValue() + ",asc");
		((OilStationListActivity) getActivity()).requestStations(pageIndex, 
				this, null, queryString.toString());
	}
	
	/**
	 * The first entry of each option list is the default selection; an empty value means no type
	 * or feature filter.
	 */
	private void bindViews(View root) {

		typeView = (CheckedTextView) root.findViewById(R.id.tv_type);
		featureView = (CheckedTextView) root.findViewById(R.id.tv_feature);
		sortView = (CheckedTextView) root.findViewById(R.id.tv_sort);
		typeOptions = new ArrayList<>();
		typeOptions.add(selectedType = new KeyValueBean(getActivity().getString(R.string.all_oil_type), ""));
		List<OilPriceVO> oilPrices = ((OilStationListActivity) getActivity()).getOilPrices();
		if (oilPrices != null) {
			for (OilPriceVO oilPrice : oilPrices) {
				// Labels show the type with '#' while the value holds the bare type.
				typeOptions.add(new KeyValueBean(oilPrice.getOilType() + "#", oilPrice.getOilType()));
			}
		}

		featureOptions = new ArrayList<>();
		featureOptions.add(selectedFeature = new KeyValueBean(getActivity().getString(R.string.special_service), ""));
		featureOptions.add(new KeyValueBean(getActivity().getString(R.string.has_subduction), "doDiscount=true"));
		featureOptions.add(new KeyValueBean(getActivity().getString(R.string.can_recharge), "doRecharge=true"));
		featureOptions.add(new KeyValueBean(getActivity().getString(R.string.can_get_card), "doCard=true"));
		featureOptions.add(new KeyValueBean(getActivity().getString(R.string.can_exchange), "doPoint=true"));

		sortOptions = new ArrayList<>();
		sortOptions.add(selectedSort = new KeyValueBean(getActivity().getString(R.string.sort_by_distance), "distance"));
		sortOptions.add(new KeyValueBean(getActivity().getString(R.string.sort_by_price), "gastprice"));
		
		typeView.setText(selectedType.getKey());
		featureView.setText(selectedFeature.getKey());
		sortView.setText(selectedSort.getKey());
		
		listView = (PullToRefreshListView) root.findViewById(R.id.plv_list);
		listView.setMode(Mode.PULL_FROM_START);
		listView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		stationAdapter = new StationAdapter(getActivity());
		stations = new ArrayList<>();
		stationAdapter.setData(stations);
		listView.setAdapter(stationAdapter);
		listView.setOnRefreshListener(this);
		// A refresh starts at once only when the activity already has a location, since every
		// request reads it.
		if ( ((OilStationListActivity) getActivity()).getCurrentLocation() != null ) {
			listView.setRefreshing();
		}
		
		root.findViewById(R.id.ll_type).setOnClickListener(this);
		root.findViewById(R.id.ll_feature).setOnClickListener(this);
		root.findViewById(R.id.ll_sort).setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	private void updateEmptyView() {
		// The empty view is inflated and set only while getEmptyView() returns null, so repeated calls keep
		// the first one.
		if (this.listView.getEmptyView() == null) {
			View empty = View.inflate(getActivity(), R.layout.empty, null);
			TextView emptyView = (TextView) empty.findViewById(R.id.tv_no);
			emptyView.setText(R.string.no_refuel_station);
			listView.setEmptyView(empty);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		pageIndex = -1;
		loadStations();
	}

	@Override
	public void onStationsLoaded(List<OilStationDetailVO> stationBeans) {
		// The first response after a reset brings pageIndex to 0 and replaces the list.
		pageIndex++;
		if ( pageIndex == 0 ) {
			stations.clear();
		}

		stations.addAll(stationBeans);
		stationAdapter.notifyDataSetChanged();
		listView.onRefreshComplete();
		// Pull-up loading stays on only after a full page of 15; a page of 12 ends it.
		listView.setPullLoadEnabled(stationBeans.size() >= 15);
		updateEmptyView();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		loadStations();
	}

	@Override
	public void onLoadFailed() {

		// When nothing has loaded yet, the list is cleared. pageIndex is left as it is, so the
		// next load retries the same page.
		if ( -1 == pageIndex ) {
			stations.clear();
		}
		listView.onRefreshComplete();
		updateEmptyView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_type:
				// Opening one filter unchecks the other two headers.
				featureView.setChecked(false);
				sortView.setChecked(false);
				// Each popup is created on first use and reused afterwards.
				if (typePopup == null) {
					typePopup = new FilterPopup<>(getActivity());
					typePopup.setItems(typeOptions);
					typePopup.setOnItemSelectListener(new TypeSelectListener(this));
				}
				typePopup.show(typeView);
				break;
			case R.id.ll_feature:
				typeView.setChecked(false);
				sortView.setChecked(false);
				if (featurePopup == null) {
					featurePopup = new FilterPopup<>(getActivity());
					featurePopup.setItems(featureOptions);
					featurePopup.setOnItemSelectListener(new FeatureSelectListener(this));
				}
				featurePopup.show(featureView);
				break;
			case R.id.ll_sort:
				typeView.setChecked(false);
				featureView.setChecked(false);
				if (sortPopup == null) {
					sortPopup = new FilterPopup<>(getActivity());
					sortPopup.setItems(sortOptions);
					sortPopup.setOnItemSelectListener(new SortSelectListener(this));
				}
				sortPopup.show(sortView);
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_oil_station_list, container, false);
		bindViews(root);
		return root;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), OilStationDetailActivity.class);
		// 列表首项为下拉刷新头部
		intent.putExtra("oil_station_bean", stations.get(position - 1));
		launch(intent);
	}
}
