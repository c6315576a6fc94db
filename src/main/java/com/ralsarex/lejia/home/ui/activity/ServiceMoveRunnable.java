/*
 * Works out where a service's move animation should end and passes that to
 * AllServiceActivity.animateItemMove. adapterType 1 moves from userGridView to otherGridView, and
 * any other value moves the reverse way. The end point is the window position of the name layout
 * in the target grid's last visible child.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;

/**
 * 服务在“我的服务”与“更多服务”之间移动（adapterType 为 1 时从“我的服务”移出）：
 * 等新项排好后，从原位置飞到另一组的最后一项
 */
class ServiceMoveRunnable implements Runnable {

	private final AllServiceActivity activity;
	private final ImageView image;
	private final int[] startLocation;
	private final ServiceInfoVO service;
	private final int adapterType;
	private final int position;

	ServiceMoveRunnable(AllServiceActivity activity, ImageView image, int[] startLocation, ServiceInfoVO service,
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
		GridView from = adapterType == 1 ? activity.userGridView : activity.otherGridView;
		GridView to = adapterType == 1 ? activity.otherGridView : activity.userGridView;
		int[] endLocation = new int[2];
		// getChildAt takes an on-screen child index, so the last visible position is offset by the
		// first. With items 4 to 11 visible, it reads child 7.
		View last = to.getChildAt(to.getLastVisiblePosition() - to.getFirstVisiblePosition());
		// If the target grid has no visible child, endLocation stays at 0,0.
		if (last != null) {
			last.findViewById(R.id.item_service_name_layout).getLocationInWindow(endLocation);
		}
		activity.animateItemMove(image, startLocation, endLocation, service, from, position);
	}
}
