package com.ralsarex.lejia.discover;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 发现页轮播图：循环显示，点一张打开对应的文章（本地默认图不可点）
 */
class BannerAdapter extends BaseAdapter {

	private final DiscoverFragment fragment;
	private final Activity activity;
	private ArrayList<CmsBaseInfoVO> items = new ArrayList<CmsBaseInfoVO>();

	BannerAdapter(DiscoverFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	public void setItems(ArrayList<CmsBaseInfoVO> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		final CmsBaseInfoVO banner = items.get(position % items.size());
		if (banner.getContentPictureSrc() != null && !banner.getContentPictureSrc().isEmpty()) {
			ImageLoader2.getInstance().displayImage(banner.getContentPictureSrc().get(0), image);
		}
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(banner.getContentSrc())) {
					return;
				}
				Intent intent = new Intent(activity, ArticleDetailActivity.class);
				intent.putExtra("CmsBaseInfoVO", banner);
				fragment.launch(intent);
			}
		});
		return image;
	}
}
