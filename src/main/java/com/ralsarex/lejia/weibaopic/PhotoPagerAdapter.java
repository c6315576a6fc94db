/*
 * Full-screen pager over the activity's fileUrlList: each page is a new black-backed ImageView,
 * filled by ImageLoader2 and made zoomable with PhotoView.
 */
package com.ralsarex.lejia.weibaopic;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsarex.lejia.pub.utils.ImageLoader2;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 网络图片的大图：每页一张，可缩放
 */
class PhotoPagerAdapter extends PagerAdapter {

	private final Photo2Activity activity;

	PhotoPagerAdapter(Photo2Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.fileUrlList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is its own view, so instantiateItem returns the view and this identity
		// check matches it.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(activity);
		image.setBackgroundColor(0xff000000);
		ImageLoader2.getInstance().displayImage(activity.fileUrlList.get(position), image);
		new PhotoViewAttacher(image);
		container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page's view when the pager drops that page.
		container.removeView((View) object);
	}
}
