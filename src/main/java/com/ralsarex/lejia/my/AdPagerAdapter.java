/*
 * Adapter for the ad carousel on the refuel-card page. It takes a list of activity items and
 * flattens the adverts nested two levels inside them into one list. It rebuilds that list on every
 * data change, so positions always index into the latest flattening. Each page is a full-size
 * image, and a click opens the ad's web page when a URL is present.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementVO;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油卡页面的广告轮播：每页一张广告图，点击打开广告网页
 */
class AdPagerAdapter extends BaseAdapter {

	private final MyRefuelCardActivity activity;
	private final Context context;
	/**
	 * Raw input; after setData the adapter holds the caller's list itself, so later changes to it
	 * show up only on the next notifyDataSetChanged().
	 */
	private ArrayList<ActivitiesItemVO> items = new ArrayList<ActivitiesItemVO>();
	/** items 中全部的广告，数据变化时重新取出 */
	private List<AdvertisementNew> ads = new ArrayList<AdvertisementNew>();

	AdPagerAdapter(MyRefuelCardActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * The replaced list must not be null, because notifyDataSetChanged() iterates it at once.
	 */
	public void setData(ArrayList<ActivitiesItemVO> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Overridden so that any caller of notifyDataSetChanged(), not only setData, re-derives ads
	 * before the view refreshes.
	 */
	@Override
	public void notifyDataSetChanged() {
		// A new list each time, so no stale adverts survive a change. Example: two items, the
		// first with groups holding 2 and 1 adverts and the second with a null list, give 3 pages.
		ads = new ArrayList<AdvertisementNew>();
		for (ActivitiesItemVO item : items) {
			if (item.getList() == null) {
				continue;
			}
			for (AdvertisementVO group : item.getList()) {
				if (group.getAdvertisementVOs() != null) {
					ads.addAll(group.getAdvertisementVOs());
				}
			}
		}
		// Must come after ads is rebuilt, because the superclass triggers getCount/getView, which
		// read ads.
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ads.size();
	}

	@Override
	public Object getItem(int position) {
		return ads.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AdvertisementNew ad = ads.get(position);
		// A new ImageView is built on every call and convertView is ignored, so every page loads
		// its picture again.
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ImageLoader2.getInstance().displayImage(ad.getPicture(), image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Adverts with an empty or null HTML URL are shown but do nothing when tapped.
				if (!TextUtils.isEmpty(ad.getHtmlUrl())) {
					Intent intent = new Intent(activity, MessageWebActivity.class);
					intent.putExtra("title", ad.getName());
					intent.putExtra("url", ad.getHtmlUrl());
					activity.launch(intent);
				}
			}
		});
		return image;
	}
}
