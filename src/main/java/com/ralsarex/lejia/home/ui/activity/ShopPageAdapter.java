/*
 * Lays out nearby shops for HomeFragment4 from a list of ShopListVO arrays, one array per row.
 * getView builds a fresh horizontal row on every call, ignoring convertView, and gives each slot
 * an equal share of the width. Null slots keep their space but stay invisible, so a short last row
 * lines up with full ones. setData replaces the list and refreshes it.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.pub.utils.ImageLoader2;
import com.ralsarex.lejia.weibao.WBStoreDetailActivity;

import java.util.ArrayList;

/**
 * 附近商铺的翻页适配器：每页一行三个商铺，点击打开商铺详情
 */
class ShopPageAdapter extends BaseAdapter {

	private final HomeFragment4 fragment;
	private final Context context;
	private ArrayList<ShopListVO[]> pages = new ArrayList<ShopListVO[]>();

	ShopPageAdapter(HomeFragment4 fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	public void setData(ArrayList<ShopListVO[]> pages) {
		this.pages = pages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object getItem(int position) {
		return pages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		for (final ShopListVO shop : pages.get(position)) {
			View item = LayoutInflater.from(context).inflate(R.layout.home_shop_item, row, false);
			// Width 0 with weight 1 splits the row evenly, so three slots each get a third.
			item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			if (shop == null) {
				// INVISIBLE rather than GONE keeps the slot's width, so the other items do not
				// stretch.
				item.setVisibility(View.INVISIBLE);
			} else {
				ImageLoader2.getInstance().displayImage(shop.getThumbnailImage(),
						(ImageView) item.findViewById(R.id.iv_icon), R.drawable.wb_default_photo);
				((TextView) item.findViewById(R.id.tv_name)).setText(shop.getName());
				// The final shop is captured per slot, so each click opens its own shop, started
				// from the adapter's context.
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, WBStoreDetailActivity.class);
						intent.putExtra("shopId", shop.getShopId());
						context.startActivity(intent);
					}
				});
			}
			row.addView(item);
		}
		return row;
	}
}
