/*
 * Shows a store's service items in an expandable list. catalogs supply the group rows, and
 * commodities, in the same order, supply each group's children. A child row shows the name and
 * formatted price. Its order button stores the skuId on WBStoreDetailActivity, prepares an intent
 * for LejiaquanDetailActivity, and requests the commodity detail with a CommodityDetailCallback
 * that receives that intent.
 */
package com.ralsarex.lejia.weibao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.weibao.responsebean.Catalog;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopInnerCommodityVO;
import com.ralsarex.lejia.lejiaquan.CommodityDetailRequest;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;

import java.util.List;

/**
 * 门店的服务项目：按目录分组列出商品与价格，点“预约”取到商品后打开商品详情
 */
class ServiceAdapter extends BaseExpandableListAdapter {

	private final WBStoreDetailActivity activity;
	private final List<Catalog> catalogs;
	/**
	 * The outer index must match catalogs, so commodities.get(i) holds the items of
	 * catalogs.get(i). A shorter list makes getChildrenCount throw for the missing group.
	 */
	private final List<List<ShopInnerCommodityVO>> commodities;

	ServiceAdapter(WBStoreDetailActivity activity, List<Catalog> catalogs,
			List<List<ShopInnerCommodityVO>> commodities) {
		this.activity = activity;
		this.catalogs = catalogs;
		this.commodities = commodities;
	}

	@Override
	public int getGroupCount() {
		return catalogs.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return commodities.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return catalogs.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return commodities.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions and hasStableIds is false, so the list does not treat ids as
		// identity across data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.wb_service_group, parent, false);
		}
		((TextView) convertView).setText(catalogs.get(groupPosition).getCatalogName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			// Rows are reused, so the name, price and a fresh click listener are set on every
			// call. The listener captures this row's catalog and commodity, not whatever the row
			// showed before.
			convertView = LayoutInflater.from(activity).inflate(R.layout.wb_service_item, parent, false);
		}
		final Catalog catalog = catalogs.get(groupPosition);
		final ShopInnerCommodityVO commodity = commodities.get(groupPosition).get(childPosition);
		((TextView) convertView.findViewById(R.id.tv_service_name)).setText(commodity.getName());
		((TextView) convertView.findViewById(R.id.tv_service_price))
				.setText("¥" + AmountFormatter.format(commodity.getPrice()));
		convertView.findViewById(R.id.tv_service_order).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// skuId is stored on the activity before the request is sent, so it is set
				// whatever the detail request returns.
				activity.skuId = commodity.getSkuId();
				Intent intent = new Intent(activity, LejiaquanDetailActivity.class);
				intent.putExtra("name", activity.shop.getName());
				intent.putExtra("shopId", activity.shopId);
				intent.putExtra("catalogCode", catalog.getCatalogCode());
				intent.putExtra("catalogName", catalog.getCatalogName());
				intent.putExtra("commodityName", commodity.getName());
				// The intent is not started here; it is handed to CommodityDetailCallback together
				// with the activity.
				new CommodityDetailRequest().requestDetail(activity, commodity.getCommodityId(),
						new CommodityDetailCallback(activity, intent));
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
