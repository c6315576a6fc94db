/*
 * Builds one image per long-term promotion into the given container, each opening its web page on
 * tap, and then asks the fragment to start the next load.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.pub.utils.ActionLauncher;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.List;

/**
 * 长期推广：每项一张图，点击打开推广网页；显示后加载推广详情
 */
class LongtimeActivityLoadListener implements RequestListener<List<AdvertisementNew>> {

	private final HomeFragment4 fragment;
	private final LinearLayout container;

	LongtimeActivityLoadListener(HomeFragment4 fragment, LinearLayout container) {
		this.fragment = fragment;
		this.container = container;
	}

	@Override
	public void onSuccess(Request<List<AdvertisementNew>> request, Response<List<AdvertisementNew>> response) {
		List<AdvertisementNew> list = response.getT();
		if (fragment.getActivity() == null) {
			// A detached fragment stops here, so the next load is not started either.
			return;
		}
		// A null or empty list keeps the images already shown but still moves on to the next load.
		if (list != null && list.size() > 0) {
			container.removeAllViews();
			int margin = DensityUtils.dip2px(fragment.getActivity(), 8);
			for (final AdvertisementNew ad : list) {
				ImageView imageView = new ImageView(fragment.getActivity());
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// Width 0 with weight 1 splits the row evenly: three promotions each take a third,
				// minus the 8 dp right margin.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				params.rightMargin = margin;
				imageView.setLayoutParams(params);
				// The default photo stays until the loader replaces it.
				imageView.setImageResource(R.drawable.wb_default_photo);
				ImageLoader2.getInstance().displayImage(ad.getPicture(), imageView);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The activity is looked up at tap time, not captured when the view was
						// built.
						ActionLauncher.launchWebPage(fragment.getActivity(), ad.getName(), ad.getHtmlUrl());
					}
				});
				container.addView(imageView);
			}
		}
		fragment.loadLongtimeActivities();
	}
}
