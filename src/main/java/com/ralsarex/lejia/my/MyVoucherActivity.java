/*
 * Shows the user's group-purchase coupons in two tabs, usable (status 0) and unusable (status 1),
 * sharing one pull-to-refresh list and adapter. Each tab keeps its own list and a page counter
 * starting at -1. loadVouchers pre-increments the counter, so the first request asks for page 0,
 * and rollbackPage undoes one increment. Pull-down resets the current tab's counter before
 * loading. Tapping a usable coupon opens a CoinExchangeDialog with UseVoucherConfirmListener, and
 * useCoupon sends the PUT for a coupon id. The back key and the title back button both return to
 * the tab activity on its 我的 tab.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.my.adapter.VoucherListAdapter;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的优惠券
 */
public class MyVoucherActivity extends VehicleActivity 
	implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	private LinearLayout usableTabLayout;
	private LinearLayout unusableTabLayout;
	
	TextView unusableTabText;
	TextView usableTabText;
	PullToRefreshListView voucherListView;
	
	// 可使用的团购券
	ArrayList<GroupPurchaseCouponVOBean> usableVouchers;
	// 不可以使用的团购券
	ArrayList<GroupPurchaseCouponVOBean> unusableVouchers;
	
	VoucherListAdapter adapter;
	
	// 可使用页起始页码
	int usablePage = -1;
	// 不可使用页起始页码
	int unusablePage = -1;
	int usablePageUnused;
	int unusablePageUnused;
	// 当前页面状态
	int currentTab;

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		super.initTop();
		super.setTitle(getString(R.string.title_my_voucher));
		usableTabLayout = (LinearLayout) findViewById(R.id.ll_can_use);
		unusableTabLayout = (LinearLayout) findViewById(R.id.ll_can_not_use);
		usableTabText = (TextView) findViewById(R.id.can_use);
		unusableTabText = (TextView) findViewById(R.id.can_not_use);
		
		voucherListView = (PullToRefreshListView) findViewById(R.id.plv_list);
		// Only pull-down is enabled; the selector is transparent so tapped rows show no highlight.
		voucherListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		voucherListView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new VoucherListAdapter(this);
		unusableVouchers = new ArrayList<GroupPurchaseCouponVOBean>();
		usableVouchers = new ArrayList<GroupPurchaseCouponVOBean>();
		voucherListView.setAdapter(adapter);
		usableTabLayout.setOnClickListener(this);
		unusableTabLayout.setOnClickListener(this);
		voucherListView.setOnRefreshListener(this);
		voucherListView.setOnItemClickListener(this);
		// The first load asks for status 1, which moves unusablePage from -1 to 0 and sends page
		// 0.
		voucherListView.setRefreshing();
		loadVouchers(1);
	}

	private void loadVouchers(int status) {
		// Status 0 is the usable tab; any other value uses the unusable counter. Because of the
		// pre-increment, a counter at 2 sends page 3, with five coupons per page.
		boolean isUsable = (status == 0);
		Request<ArrayList<GroupPurchaseCouponVOBean>> request = 
				new Request<ArrayList<GroupPurchaseCouponVOBean>>();
		request.setMethod(Request.METHOD_GET);
		request.setParser(new VoucherRequestListener(this, isUsable));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("status", "" + status);
		if (isUsable) {
			params.put("page", "" + ++usablePage);
		} else {
			params.put("page", "" + ++unusablePage);
		}
		params.put("size", "5");
		request.setUrl("https://app.carservice.example/user/v1/rest/groupons/query");
		request.setParams(params);
		// Loading and prompt UI are turned off for these list loads; without a network nothing is
		// sent.
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			executor.setShowLoading(false);
			executor.setShowPrompt(false);
			executor.execute(request, new VoucherResponseCallback(
					this, isUsable));
		}
	}

	/**
	 * 确认使用团购券
	 */
	private void showUseDialog(final GroupPurchaseCouponVOBean vouchersBean) {
		CoinExchangeDialog dialog = 
				new CoinExchangeDialog(this,
				new UseVoucherConfirmListener(this, vouchersBean));
		dialog.show();
		dialog.setButtonText("使用");
	}

	/**
	 * Sends the coupon id in the query string with an empty params map; the loading indicator is
	 * shown only when isUsable is true.
	 */
	final void useCoupon(GroupPurchaseCouponVOBean gouponBean, boolean isUsable) {
		Request<String> request = new Request<String>();
		request.setMethod(Request.METHOD_PUT);
		HashMap<String, String> params = new HashMap<String, String>();
		request.setUrl("https://app.carservice.example/user/v1/rest/groupons/use?couponId="
				+ gouponBean.getCouponId());
		request.setParams(params);
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			if (!isUsable) {
				executor.setShowLoading(false);
			}
			executor.execute(request, new UseCouponCallback(this));
		}
	}

	/**
	 * Reverses one pre-increment from loadVouchers, e.g. unusablePage 1 back to 0, so the next
	 * load asks for the same page again. It then ends the refresh animation and makes sure an
	 * empty view exists.
	 */
	final void rollbackPage(boolean isUsable) {
		if (isUsable) {
			usablePage--;
		} else {
			unusablePage--;
		}
		voucherListView.onRefreshComplete();
		showEmptyView();
	}

	/**
	 * 更新tab按钮背景色
	 */
	private void updateTabBackground() {
		// Tab 0 highlights the usable tab and 1 the unusable tab; other values leave the
		// backgrounds unchanged.
		if (currentTab == 0) {
			usableTabLayout.setBackgroundResource(R.drawable.order_ticket_pay_btn);
			unusableTabLayout.setBackgroundResource(R.drawable.order_ticket_nopay_btn);
		} else if (1 == currentTab) {
			usableTabLayout.setBackgroundResource(R.drawable.order_ticket_nopay_btn);
			unusableTabLayout.setBackgroundResource(R.drawable.order_ticket_pay_btn);
		}
	}

	final void showEmptyView() {
		// The empty view is inflated only when voucherListView.getEmptyView() returns null, so repeated calls
		// reuse the first one.
		if (voucherListView.getEmptyView() == null) {
			View emptyLayout = View.inflate(this, R.layout.empty,
					null);
			((ImageView) emptyLayout.findViewById(R.id.iv_no))
					.setImageResource(R.drawable.order_no);

			((TextView) emptyLayout.findViewById(R.id.tv_no))
					.setText(R.string.has_no_voucher_card);
			voucherListView.setEmptyView(emptyLayout);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets only the current tab's counter to -1 so loadVouchers requests page 0 again.
		if (currentTab == 0) {
			usablePage = -1;
		} else if (1 == currentTab) {
			unusablePage = -1;
		}
		loadVouchers(currentTab);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Continues with the next page of the current tab without resetting its counter.
		loadVouchers(currentTab);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Same route as the back key in onKeyDown: clear the stack down to the tab activity on its
		// 我的 tab.
		case R.id.btn_title_btn_back_layout:
			Intent intent = new Intent(this, FragmentTabActivity2.class);
			intent.putExtra("tab_type", "我的");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			launch(intent);
			break;
		case R.id.ll_can_use:
			currentTab = 0;
			// Swaps the adapter to the usable list already held in memory, then shows the
			// refreshing state.
			adapter.setDataList(usableVouchers, 0);
			voucherListView.setRefreshing();
			// 修改tab背景色
			usableTabLayout.setBackgroundResource(R.drawable.order_ticket_pay_btn);
			unusableTabLayout.setBackgroundResource(R.drawable.order_ticket_nopay_btn);
			break;
		case R.id.ll_can_not_use:
			currentTab = 1;
			adapter.setDataList(unusableVouchers, 1);
			voucherListView.setRefreshing();
			// 修改tab背景色
			usableTabLayout.setBackgroundResource(R.drawable.order_ticket_nopay_btn);
			unusableTabLayout.setBackgroundResource(R.drawable.order_ticket_pay_btn);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_voucher_list);
		
		// The tab extra defaults to 0, the usable tab; updateTabBackground must run after
		// initViews has found the tab layouts.
		currentTab = getIntent().getIntExtra("tab", 0);
		
		initViews();
		updateTabBackground();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (currentTab == 0) {
			// Only the usable tab reacts; position is one past the data index, so position 1
			// selects the first coupon.
			showUseDialog(usableVouchers.get(position - 1));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) is consumed; held-key repeats fall through to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent(this, FragmentTabActivity2.class);
			intent.putExtra("tab_type", "我的");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			launch(intent);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
