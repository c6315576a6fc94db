/*
 * Decides where the box entry leads: users with at least one bound terminal open the box page, and
 * users with none go to QR-code binding.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.heixiazi.BindBoxByQrcodeActivity;
import com.ralsarex.lejia.heixiazi.activity.BoxFormActivity;
import com.ralsarex.lejia.heixiazi.netbean.TerminalsBean;

import java.util.List;

/**
 * 黑匣子：已绑定盒子的进入黑匣子页面，没有的先去扫码绑定
 */
class BoxListCallback implements RequestListener<List<TerminalsBean>> {

	private final HomeFragment3 fragment;

	BoxListCallback(HomeFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<List<TerminalsBean>> request, Response<List<TerminalsBean>> response) {
		// Nothing is launched once the fragment is detached.
		if (fragment.getActivity() == null) {
			return;
		}
		// A null list counts as no bound terminal.
		if (response.getT() != null && !response.getT().isEmpty()) {
			fragment.launch(BoxFormActivity.class);
		} else {
			Intent intent = new Intent(fragment.getActivity(), BindBoxByQrcodeActivity.class);
			// Marks the binding screen as a fresh binding.
			intent.putExtra("isNewBind", true);
			fragment.launch(intent);
		}
	}
}
