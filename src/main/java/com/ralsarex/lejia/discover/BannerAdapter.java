/*
 * Supplies looping banner images for the discover page; each image loads the banner's first
 * picture and opens its article when tapped.
 */
package com.ralsarex.lejia.discover;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.pub.utils.ImageLoader2;
import com.ralsarex.lejia.pub.widget.viewpager.LoopPagerAdapter;

/**
 * 发现页轮播图：循环显示，点一张打开对应的文章（本地默认图不可点）
 */
class BannerAdapter extends LoopPagerAdapter<CmsBaseInfoVO> {

	private final DiscoverFragment fragment;

	BannerAdapter(DiscoverFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled view only when it is an ImageView; otherwise it makes a new one.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// getRealPosition maps the looping pager position back to an index in items.
		final CmsBaseInfoVO banner = items.get(getRealPosition(position));
		// Only the first picture is shown; with none, the image keeps whatever it showed before.
		if (banner.getContentPictureSrc() != null && !banner.getContentPictureSrc().isEmpty()) {
			ImageLoader2.getInstance().displayImage(banner.getContentPictureSrc().get(0), image);
		}
		// A new listener is set on every bind, so a recycled image opens the banner it now shows.
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Banners without content source, such as the local default image, do nothing when
				// tapped.
				if (TextUtils.isEmpty(banner.getContentSrc())) {
					return;
				}
				Intent intent = new Intent(context, ArticleDetailActivity.class);
				intent.putExtra("CmsBaseInfoVO", banner);
				fragment.launch(intent);
			}
		});
		return image;
	}
}
