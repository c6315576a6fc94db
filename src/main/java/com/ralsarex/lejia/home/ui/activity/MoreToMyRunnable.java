package com.ralsarex.lejia.home.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;

/**
 * 从“更多服务”移到“我的服务”：等新项排好后，从原位置飞到“我的服务”的最后一项
 */
class MoreToMyRunnable implements Runnable {

	private final AllServiceActivity activity;
	private final ImageView image;
	private final int[] startLocation;
	private final ServiceInfoVO service;
	private final int adapterType;
	private final int position;

	MoreToMyRunnable(AllServiceActivity activity, ImageView image, int[] startLocation, ServiceInfoVO service,
			int adapterType, int position) {
		this.activity = activity;
		this.image = image;
		this.startLocation = startLocation;
		this.service = service;
		this.adapterType = adapterType;
		this.position = position;
	}

	@Override
	public void run() {
		int[] endLocation = new int[2];
		View last = activity.userGridView.getChildAt(activity.userGridView.getLastVisiblePosition()
				- activity.userGridView.getFirstVisiblePosition());
		if (last != null) {
			last.findViewById(R.id.item_service_name_layout).getLocationInWindow(endLocation);
		}
		activity.animateItemMove(image, startLocation, endLocation, service, activity.otherGridView, position);
	}
}
