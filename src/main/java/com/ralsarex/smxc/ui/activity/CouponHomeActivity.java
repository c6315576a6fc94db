/*
 * Hosts two coupon fragments behind a two-tab title bar and shows one at a time in R.id.content.
 * The left tab maps to SmxcCouponTabFragment and the right tab to MyWashCarCouponTabFragment.
 * Every tab selection goes through switchTab, which records the visible side in isHomeService.
 * Fragments are tagged "smxc" and "washCar" when added, and after recreation onCreate looks them
 * up by those tags so the restored instances replace the fresh ones.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment;
import com.ralsarex.huijia.ui.fragment.MyWashCarCouponTabFragment;
import com.ralsarex.huijia.ui.view.TitleTabLayout;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.fragment.SmxcCouponTabFragment;

public class CouponHomeActivity extends HuijiaActivity {

	@Bind(R.id.title_tab)
	TitleTabLayout title_tab;

	private SmxcCouponTabFragment smxcCouponFragment = new SmxcCouponTabFragment();
	private MyWashCarCouponTabFragment washCarCouponFragment = new MyWashCarCouponTabFragment();

	/**
	 * Starts true to match onCreate, which shows the left fragment first, also after a restore.
	 */
	private boolean isHomeService = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_home);
		title_tab.setLeftTab("上门服务", new TitleTabLayout.OnTabSelectedListener() {

			@Override
			public void onSelected() {
				switchTab(true);
			}
		});
		title_tab.setRightTab("到店服务", new TitleTabLayout.OnTabSelectedListener() {

			@Override
			public void onSelected() {
				switchTab(false);
			}
		});
		if (savedInstanceState != null) {
			// The fragment manager re-adds its fragments after recreation. Reusing them by tag
			// keeps a second copy from being added to the container.
			SmxcCouponTabFragment restoredSmxc = (SmxcCouponTabFragment) getSupportFragmentManager()
					.findFragmentByTag("smxc");
			MyWashCarCouponTabFragment restoredWashCar = (MyWashCarCouponTabFragment) getSupportFragmentManager()
					.findFragmentByTag("washCar");
			if (restoredSmxc != null) {
				smxcCouponFragment = restoredSmxc;
			}
			if (restoredWashCar != null) {
				washCarCouponFragment = restoredWashCar;
			}
		}
		// Only the left tab's fragment is placed or shown now; the other waits until its tab is picked.
		FragmentTransaction startTransaction = getSupportFragmentManager().beginTransaction();
		if (smxcCouponFragment.isAdded()) {
			startTransaction.show(smxcCouponFragment);
		} else {
			startTransaction.add(R.id.content, smxcCouponFragment, "smxc");
		}
		if (washCarCouponFragment.isAdded()) {
			startTransaction.hide(washCarCouponFragment);
		}
		startTransaction.commit();
	}

	// hides the current tab's fragment and shows the other, adding it on first use
	private void switchTab(boolean isHomeServiceNew) {
		// Reselecting the visible tab returns here, so no transaction is committed.
		if (isHomeService == isHomeServiceNew) {
			return;
		}
		isHomeService = isHomeServiceNew;
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		HuijiaTabFragment toFragment;
		HuijiaTabFragment fromFragment;

		if (isHomeService) {
			toFragment = smxcCouponFragment;
			fromFragment = washCarCouponFragment;
		} else {
			toFragment = washCarCouponFragment;
			fromFragment = smxcCouponFragment;
		}
		// Example: from the start state, picking the right tab adds washCar under its tag and
		// hides smxc. Going back left finds smxc already added and only swaps show and hide.
		if (!toFragment.isAdded()) {
			transaction.hide(fromFragment).add(R.id.content, toFragment,
					isHomeService ? "smxc" : "washCar").commit();
		} else {
			transaction.hide(fromFragment).show(toFragment)
					.commit();
		}
	}

	@OnClick(R.id.tv_use_comment)
	public void onUseCommentClick() {
		// Delegates opening the page to CommonDataRepository with a fixed page key.
		CommonDataRepository.getInstance().openWebPage(this, "wlwc_sygz");
	}
}
