/*
 * Default LoopPagerAdapter for image URL strings: each page is a full-size, center-cropped
 * ImageView whose image is loaded from the URL at the page's real position.
 */
package com.ralsarex.lejia.pub.widget.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

/**
 * 默认的循环适配器：每页一张图片（图片地址列表）
 */
class LoopItemAdapter extends LoopPagerAdapter<String> {

	private final LoopViewPager pager;

	LoopItemAdapter(LoopViewPager pager, Context context) {
		super(context);
		this.pager = pager;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ImageView imageView = (ImageView) convertView;
		// A recycled view is reused as is; only a newly created one gets its scale type and layout
		// params.
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// getRealPosition folds the pager position back into the range of items. wb_default_photo
		// is passed to the loader as the default image.
		ImageLoader2.getInstance().displayImage(items.get(getRealPosition(position)), imageView,
				R.drawable.wb_default_photo);
		return imageView;
	}
}
