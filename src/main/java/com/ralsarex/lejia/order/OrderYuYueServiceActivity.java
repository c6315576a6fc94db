/*
 * Shows one appointment order's detail and the actions its state allows: paying, commenting,
 * cancelling, opening the seller's page and sharing. The order id and state arrive as intent
 * extras. onResume, onRestart and pull-to-refresh request the detail by id, and
 * OrderDetailCallback receives the result. updateButtons maps the order state onto the pay and
 * comment button layouts, and showCancelDialog confirms before cancelOrder sends the cancel
 * request. onClick routes taps, and paying starts only with a user lookup answered by
 * OrderPayUserCallback.
 */
package com.ralsarex.lejia.order;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.order.responsebean.MaintainBean;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.order.dataparser.OrderDetailQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.share.ShareHelper;
import com.ralsarex.lejia.weibao.WBStoreDetailActivity;
import com.ralsarex.lejia.pub.widget.DialogDismissListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrderYuYueServiceActivity extends VehicleActivity implements
		XListViewListener {
	
	/**
	 * Taken from the "orderId" extra and concatenated into the detail and cancel URLs; a null id
	 * becomes the text null in the URL.
	 */
	String orderId;
	/**
	 * State text from the "orderState" extra, which updateButtons compares with localized string
	 * resources.
	 */
	String orderState;
	LinearLayout payBtnLayout;
	TextView sellerView;
	TextView commodityView;
	TextView statusView;
	public List<String> orderIds = new ArrayList<String>();
	OrderServiceHelper orderHelper;
	LinearLayout commentBtnLayout;
	LinearLayout orderDetailLayout;

	GridView gridView;
	TextView detailHintView;
	TextView skuView;
	TextView lineitemView;
	TextView priceHintView;
	TextView saleVolumeView;
	TextView payAmountView;
	LinearLayout infoLayout;
	XListView maintainList;
	TextView priceView;
	MaintainListAdapter maintainAdapter;
	/**
	 * Detail of the loaded order. The pay, comment and store branches of onClick read it without a
	 * null check, so they need a finished detail load first.
	 */
	OrderContentBean orderContent;
	String orderDate;
	LinearLayout detailLayout;
	ArrayList<MaintainBean> maintains = new ArrayList<MaintainBean>();
	private Button payButton;

	/**
	 * 取消订单网络请求
	 * 
	 * @param orderId
	 */
	final void cancelOrder(String orderId) {
		Request request = new Request();
		// DELETE on the order's cancel path; the result goes to OrderCancelCallback, and with no
		// network nothing is sent.
		request.setUrl("https://app.carservice.example/user/v1/rest/orders/"
				+ orderId + "/cancel");
		request.setMethod(Request.METHOD_DELETE);
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			executor.execute(request, new OrderCancelCallback(this));
		}
	}

	/**
	 * 获取网络订单
	 * 
	 * @param showDialog
	 */
	private void loadOrderDetail(final String orderId, final boolean showDialog) {

		OrderDetailQueryParser parser = new OrderDetailQueryParser();
		Request request = new Request();
		request.setUrl("https://app.carservice.example/user/v1/rest/orders/book/"
				+ orderId);
		request.setMethod(Request.METHOD_GET);
		request.setParser(parser);
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			// showDialog false, as on pull-to-refresh, turns off the executor's progress display.
			if (!showDialog) {
				executor.setShowProgress(false);
			}
			executor.execute(request, new OrderDetailCallback(this));
		}
	}

	final void updateButtons() {
		// An empty or missing state leaves every button layout as it is.
		if (!TextUtils.isEmpty(orderState)) {
			if (getResources().getString(R.string.orderstate_service).equals(
					orderState)
					|| getResources().getString(R.string.orderstate_success)
							.equals(orderState)) {
				// In the service or success state the pay button is shown but grayed out and made
				// unclickable.
				payBtnLayout.setVisibility(View.VISIBLE);
				payButton.setClickable(false);
				payButton.setBackgroundResource(R.drawable.order_pay_btn_gray);
			} else {
				// Here the state is neither service nor success. Wait-pay shows an active pay
				// button, pay-success shows the comment layout and comment-success hides it; any
				// other state changes nothing.
				if (getResources().getString(R.string.orderstate_service)
						.equals(orderState)
						|| getResources()
								.getString(R.string.orderstate_waitpay)
								.equals(orderState)
						|| getResources().getString(
								R.string.orderstate_paysuccess).equals(
								orderState)
						|| getResources().getString(
								R.string.orderstate_commentsuccess).equals(
								orderState)) {

					if (getResources().getString(R.string.orderstate_waitpay)
							.equals(orderState)) {
						payBtnLayout.setVisibility(View.VISIBLE);
						payButton.setClickable(true);
						payButton
								.setBackgroundResource(R.drawable.order_pay_btn);
					}
					if (getResources().getString(
							R.string.orderstate_paysuccess)
							.equals(orderState)) {
						commentBtnLayout.setVisibility(View.VISIBLE);
					}
					if (getResources().getString(
							R.string.orderstate_commentsuccess).equals(
							orderState)) {
						commentBtnLayout.setVisibility(View.GONE);
					}
				}

			}
		}
	}

	String[] serviceNames;

	final void showCancelDialog() {
		View mView = LayoutInflater.from(this).inflate(
				R.layout.cancel_dialog_tip, null, false);
		final Dialog dialog = new Dialog(this, R.style.dialog_tip);
		// Tapping outside only closes the dialog; the CancelCommitClickListener is attached to the
		// commit button alone.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(mView);
		dialog.show();

		TextView cancelContent = (TextView) mView
				.findViewById(R.id.cancel_content);
		TextView commitButton = (TextView) mView.findViewById(R.id.commit_btn);
		TextView cancelButton = (TextView) mView.findViewById(R.id.cancel_btn);
		cancelContent.setText(this.getResources().getString(
				R.string.order_del_tip));
		cancelButton.setText(this.getResources().getString(
				R.string.order_del_cancel));
		commitButton
				.setText(this.getResources().getString(R.string.order_del_ok));
		commitButton.setOnClickListener(new CancelCommitClickListener(this));
		cancelButton.setOnClickListener(new DialogDismissListener(
				dialog));
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads the same order without the progress display.
		loadOrderDetail(orderId, false);
	}

	@Override
	public void onLoadMore() {
	}

	public void initViews() {
		payButton = (Button) findViewById(R.id.order_pay_btn);
		payButton.setOnClickListener(this);
		Intent intent = getIntent();
		// Either extra may be absent, and getStringExtra then returns null.
		orderId = intent.getStringExtra("orderId");
		orderState = intent.getStringExtra("orderState");
		payBtnLayout = (LinearLayout) findViewById(R.id.pay_btn_layout);
		priceView = (TextView) findViewById(R.id.price);
		commentBtnLayout = (LinearLayout) findViewById(R.id.comment_btn_layout);
		Button commentBtn = (Button) findViewById(R.id.order_detail_comment_btn);
		commentBtn.setOnClickListener(this);
		orderDetailLayout = (LinearLayout) findViewById(R.id.order_detail_layout);
		maintainList = (XListView) findViewById(R.id.maintain_list);
		maintainList.initFooter(1);
		maintainList.setPullLoadEnable(true);
		maintainList.setXListViewListener(this);
		maintainList.setFooterVisible(false);
		maintainList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		maintainAdapter = new MaintainListAdapter(this, this);

	}

	@Override
	public void onClick(View v) {
		// The superclass handler runs first for every click, and the branches below then act on
		// the view id.
		super.onClick(v);
		if (v.getId() == R.id.order_pay_btn) {
			MobclickAgent.onEvent(this, "ORDER_pay");
			Intent payIntent = new Intent();
			// The payment screen gets the raw payAmount, while the comment screen below gets it
			// formatted with AmountFormatter.
			payIntent.putExtra("sellerName", orderContent.getSellerName());
			payIntent
					.putExtra("commodityName", orderContent.getCommodityName());
			payIntent.putExtra("saleVolume", orderContent.getSaleVolume());
			payIntent.putExtra("payAmount", orderContent.getPayAmount());
			payIntent.putExtra("omsOrderId", orderContent.getLineitemId());
			payIntent.putExtra("hasPayAmount", orderContent.getRealPayAmount());
			payIntent.putExtra("catelogId",
					orderContent.getCommodityCategoryId());
			payIntent.putExtra("typeCode", "appointment");
			payIntent.setClass(this, OrderXicheCommitJiesuanActivity.class);
			// Indeterminate, cancelable progress dialog shown during the user lookup. It is handed
			// to OrderPayUserCallback together with payIntent.
			ProgressDialog pd = ProgressDialog.show(this, "", this
					.getResources().getString(R.string.frame_tip_loading_date),
					true, true);
			GetUserParser getUserParser = new GetUserParser();
			com.ralsarex.framework.net.fgview.Request request = new com.ralsarex.framework.net.fgview.Request();
			request.setUrl("https://app.carservice.example/user/v1/rest/users");
			if (CommonUtils.isNetworkAvailable(OrderYuYueServiceActivity.this)) {
				request.setMethod(Request.METHOD_GET);
				request.setParser(getUserParser);
				RequestExecutor executor = new RequestExecutor(
						OrderYuYueServiceActivity.this);
				// The executor's own progress is turned off, so pd is the only indicator shown
				// during the request.
				executor.setShowProgress(false);
				executor.execute(
						request,
						new OrderPayUserCallback(
								OrderYuYueServiceActivity.this, pd, payIntent));
			} else {
				// Without a network no request is made, so the dialog is closed here and payIntent
				// is never started.
				pd.dismiss();
			}
		} else if (v.getId() == R.id.order_detail_comment_btn) {
			Intent commentIntent = new Intent();
			commentIntent.setClass(this, OrderCommentActivity.class);
			commentIntent.putExtra("skuId", orderContent.getSkuId());
			commentIntent.putExtra("shopId", orderContent.getSellerId());
			commentIntent.putExtra("lineitemId", orderContent.getLineitemId());
			commentIntent.putExtra("commodityIcon",
					orderContent.getCommodityIcon());
			commentIntent.putExtra("sellerName", orderContent.getSellerName());
			commentIntent.putExtra("commodityName",
					orderContent.getCommodityName());
			commentIntent.putExtra("saleVolume", orderContent.getSaleVolume());
			commentIntent.putExtra(
					"payAmount",
					AmountFormatter
							.formatAmount(orderContent.getPayAmount()));
			this.startActivity(commentIntent);
		} else if (v.getId() == R.id.name_layout) {
			MobclickAgent.onEvent(this, "ORDER_business");
			Intent wbIntent = new Intent();
			wbIntent.setClass(this, WBStoreDetailActivity.class);
			wbIntent.putExtra("shopId", orderContent.getSellerId());
			startActivity(wbIntent);
		}
		// This is a separate if rather than another else-if, but the ids differ, so at most one
		// branch acts per click. Sharing is skipped until orderContent has loaded.
		if (v.getId() == R.id.btn_top_right) {
			if (orderContent != null) {

				ShareHelper shareHelper = new ShareHelper(this);

				String title = null;
				String content = orderContent.getCommodityName();
				// The share link carries the SKU id, and the title and author name are passed as
				// null.
				String url = "http://static.carservice.example/share/goods.html?id="
						+ orderContent.getSkuId();
				String imageUrl = orderContent.getCommodityIcon();
				String authorName = null;
				shareHelper.share(title, content, url, imageUrl, authorName);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_yuyue_service);
		VehicleApp.getInstance().addFinishActivity(this);
		super.initTop();
		setTitle(R.string.order_detail);

		btn_top_right.setBackgroundResource(R.drawable.wb_selector_ljq_share);
		btn_top_right.setVisibility(View.VISIBLE);
		initViews();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// When the activity comes back from being stopped, onRestart runs before onResume, so both
		// send a detail request with the progress display.
		loadOrderDetail(orderId, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first detail load happens here, because onCreate requests nothing.
		loadOrderDetail(orderId, true);
	}
}
