/*
 * Coupon-order screen with three tabs (全部, 待付款, 已付款), each backed by an OrderCouponListFragment
 * created with index 0, 1 or 2. The base class obtains them through getTabMenus, and onCreate only
 * sets the bar title.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.ui.fragment.OrderCouponListFragment;

/**
 * 消费券订单
 */
public class OrderCouponActivity extends HuijiaTabActivity implements TabLayout.OnTabSelectedListener, ServiceConstants
{

	/**
	 * The fragments are created once, when the activity instance is constructed, so every
	 * getTabMenus call returns the same instances.
	 */
	private TabMenu[] tabMenus = { new TabMenu("全部", OrderCouponListFragment.newInstance(0)),
			new TabMenu("待付款", OrderCouponListFragment.newInstance(1)),
			new TabMenu("已付款", OrderCouponListFragment.newInstance(2)), };


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setAppBarTitle("消费券订单");
	}

	@Override
	protected TabMenu[] getTabMenus()
	{
		return tabMenus;
	}

}
