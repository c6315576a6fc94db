/*
 * Takes the shop page result and hands its content, copied into a new ArrayList, to the fragment
 * for binding.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.weibao.responsebean.PageShopListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;

import java.util.ArrayList;

/**
 * 附近商铺取到后按三个一行显示
 */
class GuessPageRequestListener implements RequestListener<PageShopListVO> {

	private final HomeFragment4 fragment;

	GuessPageRequestListener(HomeFragment4 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<PageShopListVO> request, Response<PageShopListVO> response) {
		PageShopListVO page = response.getT();
		// A null page or null content, or a detached fragment, keeps the shops already shown; a
		// non-null empty list is still passed on.
		if (page != null && page.getContent() != null && fragment.getActivity() != null) {
			fragment.bindShopList(new ArrayList<ShopListVO>(page.getContent()));
		}
	}
}
