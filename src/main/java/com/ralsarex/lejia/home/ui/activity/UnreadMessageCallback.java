/*
 * Reads the unread count from the JSON string response and shows it on the title bar badge, hiding
 * the badge when the count is zero.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;

/**
 * 未读消息数显示在标题栏的消息入口上，没有未读时不显示
 */
class UnreadMessageCallback implements RequestListener<String> {

	private final HomeFragment3 fragment;

	UnreadMessageCallback(HomeFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// With no view the fragment's layout is gone, so the badge cannot be looked up.
		if (fragment.getView() == null || response.getT() == null) {
			return;
		}
		// getIntValue yields 0 when "unreadNum" is missing, which hides the badge.
		int unread = JSON.parseObject(response.getT()).getIntValue("unreadNum");
		TextView unreadView = (TextView) fragment.getView().findViewById(R.id.tv_unread_num);
		unreadView.setText(String.valueOf(unread));
		// For example, 3 is shown as "3" and made visible, while 0 sets the badge to GONE.
		unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
	}
}
