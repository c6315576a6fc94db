package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;

import java.util.List;

/**
 * 点击只有一张图的活动行：打开该活动的网页
 */
class SingleAdClickListener extends AdClickListener {

	SingleAdClickListener(HomeFragment3 fragment, List<AdvertisementNew> ads) {
		super(fragment, ads, 0);
	}
}
