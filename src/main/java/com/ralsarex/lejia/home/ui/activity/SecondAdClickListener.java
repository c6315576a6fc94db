package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;

import java.util.List;

/**
 * 点击一行活动的右图：打开第二个活动的网页
 */
class SecondAdClickListener extends AdClickListener {

	SecondAdClickListener(HomeFragment3 fragment, List<AdvertisementNew> ads) {
		super(fragment, ads, 1);
	}
}
