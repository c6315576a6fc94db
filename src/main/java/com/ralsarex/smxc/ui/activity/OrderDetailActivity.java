/*
 * Shows one order's details and drives its status area from the order's status code. onCreate
 * reads order_id from the intent and asks the presenter to load it. The presenter calls back
 * showOrderDetail, which stores the detail, refreshes the status views and lets the parent display
 * the rest. refreshStatusView picks which operation buttons, waiting timer and worker map are
 * visible, and its two timer runnables share elapsedMillis and the Handler. Button clicks open
 * follow-up screens with the same order id, and event bus events for cancellation, status pushes,
 * evaluation and payment reload the order through the same presenter call.
 */
package com.ralsarex.smxc.ui.activity;

import com.umeng.analytics.MobclickAgent;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.DateUtils;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EvaluateEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.dialog.BottomDialog;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.huijia.util.OrderStatusUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CustomServiceGroup;
import com.ralsarex.smxc.bean.OrderFlowVO;
import com.ralsarex.smxc.ui.dialog.CompanyPayWaitingDialog;
import com.ralsarex.smxc.ui.dialog.OrderStatusBottomDialog;
import com.ralsarex.smxc.ui.presenter.OrderDetailPresenter2;
import com.ralsarex.smxc.a.XiaoNengHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends OrderInfoDisplayActivity implements
		OrderDetailPresenter2.OrderDetailView {

	@Bind(R.id.banner_top)
	LoopBanner banner_top;
	@Bind(R.id.banner_wrapper)
	View banner_wrapper;

	@Bind(R.id.tv_worker_status_desc)
	TextView tv_worker_status_desc;
	@Bind(R.id.ll_waiting_wrapper)
	View ll_waiting_wrapper;
	@Bind(R.id.tv_waiting_label)
	TextView tv_waiting_label;
	@Bind(R.id.tv_waiting_time)
	TextView tv_waiting_time;
	@Bind(R.id.tv_extra_message)
	TextView tv_extra_message;
	@Bind(R.id.btn_cancel)
	Button btn_cancel;
	@Bind(R.id.btn_pay)
	Button btn_pay;
	@Bind(R.id.btn_evaluate)
	Button btn_evaluate;
	@Bind(R.id.btn_order_again)
	Button btn_order_again;
	@Bind(R.id.btn_feedback)
	Button btn_feedback;
	@Bind(R.id.layout_map_wrapper)
	FrameLayout layout_map_wrapper;

	/**
	 * This is 900000 ms, the length of the countdown shown for status "00".
	 */
	private static int pendingTimeoutMillis = 15 * 60 * 1000;
	/**
	 * Both timer runnables use this field. refreshStatusView re-seeds it before posting whichever
	 * one applies, and it cancels the other.
	 */
	private long elapsedMillis;
	private OrderDetailPresenter2 presenter = new OrderDetailPresenter2();
	private BottomDialog phoneBottomDialog;
	/**
	 * It is configured once here and added to layout_map_wrapper only the first time a worker
	 * location is shown.
	 */
	private MapFragment mapFragment = new MapFragment();
	private Handler handler = new Handler();
	private OrderStatusBottomDialog statusBottomDialog;
	private String orderId;
	/**
	 * The map click listener reads this at click time, so after a reload it opens the latest
	 * worker position.
	 */
	private LatLng workerLatLng;
	private CompanyPayWaitingDialog companyPayWaitingDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is attached before loadOrderDetail so it has a view to deliver the result
		// to.
		presenter.attach(this);
		orderId = getIntent().getStringExtra("order_id");
		// Without an order id there is nothing to load, so the screen closes at once.
		if (TextUtils.isEmpty(orderId)) {
			finish();
		} else {
			// Map options are set before the fragment is added, which happens later in
			// refreshStatusView.
			mapFragment.setZoomControlsEnabled(false);
			mapFragment.setCompassEnabled(false);
			mapFragment.setMyLocationButtonEnabled(false);
			mapFragment.setCenterOnLocation(false);
			presenter.loadOrderDetail(orderId);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Scrolls the content back to the top. The 5 ms delay makes this run after the UI messages
		// already queued.
		scroll_content.postDelayed(new Runnable() {
			@Override
			public void run() {
				scroll_content.smoothScrollTo(0, 0);
			}
		}, 5);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The timers are removed because each re-posts itself every second and would keep writing
		// to views after the screen is gone.
		presenter.detach();
		handler.removeCallbacks(countdownRunnable);
		handler.removeCallbacks(elapsedRunnable);
		super.onDestroy();
	}

	// Counts down the remaining waiting time once a second
	final Runnable countdownRunnable = new Runnable() {
		@Override
		public void run() {
			// A second is added before drawing, so the first tick shows one second more than the
			// server gap. For example, an order placed 300000 ms before nowTime first passes
			// 900000 and 301000 to the formatter.
			elapsedMillis += 1000;
			// Once 900000 ms are reached, the runnable stops re-posting and leaves the display at
			// zero.
			if (elapsedMillis < pendingTimeoutMillis) {
				tv_waiting_time.setText(DateUtils.formatMillisDifference(pendingTimeoutMillis, elapsedMillis));
				handler.postDelayed(countdownRunnable, 1000);
			} else {
				tv_waiting_time.setText("0分0秒");
			}
		}
	};

	// Counts up the time waited since the order was placed, once a second
	final Runnable elapsedRunnable = new Runnable() {
		@Override
		public void run() {
			// For status "10", elapsedMillis is seeded with the server's now time in milliseconds,
			// so it acts as a running clock; the text is the gap between the order time and that
			// clock.
			elapsedMillis += 1000;
			tv_waiting_time.setText(DateUtils.formatMillisDifference(
					DateUtils.parseDateTimeMillis(orderDetail.getOrderTime()),
					elapsedMillis));
			handler.postDelayed(elapsedRunnable, 1000);
		}
	};

	@OnClick(R.id.tv_worker_status_desc)
	public void openOrderStatusDialog() {
		// The dialog is built once with this order id and reused. showDialog gets the current
		// status each time, which needs orderDetail to be loaded first.
		if (statusBottomDialog == null) {
			statusBottomDialog = new OrderStatusBottomDialog(this);
			statusBottomDialog.setOrderNo(orderId);
		}
		statusBottomDialog.showDialog(orderDetail.getOrderStatus());
	}

	@Override
	public void showOrderDetail(SmxcOrderDetailVO orderDetail) {
		// Finished orders also request the app menu, which arrives later through showAppMenu.
		if (OrderStatusUtils.isFinished(orderDetail.getOrderStatus(), orderDetail.getPayStatus())) {
			presenter.loadAppMenu();
		}
		// This is stored before refreshStatusView because that method and every click handler read
		// the field.
		this.orderDetail = orderDetail;
		refreshStatusView();
		super.bindOrderDetail(orderDetail);
	}

	@Override
	public void showOrderFlow(ArrayList<OrderFlowVO> flowList) {
	}

	@Override
	public void showLoading(boolean show) {
	}

	@Override
	public void onCancelled() {
	}

	private void setViewsGone(View... views) {
		for (View view : views) {
			view.setVisibility(View.GONE);
		}
	}

	private void setViewsVisible(View... views) {
		for (View view : views) {
			view.setVisibility(View.VISIBLE);
		}
	}

	private void refreshStatusView() {
		// Both tickers are cancelled first because each reload calls this again. Two runnables
		// ticking at once would each add a second to the shared elapsedMillis.
		handler.removeCallbacks(countdownRunnable);
		handler.removeCallbacks(elapsedRunnable);
		// The map is hidden by default and shown again only for statuses "20", "22" and "23".
		setViewsGone(layout_map_wrapper);
		tv_worker_status_desc.setText(orderDetail.getStatusDesc());
		if (TextUtils.isEmpty(orderDetail.getStatusSubDesc())) {
			setViewsGone(tv_extra_message);
		} else {
			tv_extra_message.setText(orderDetail.getStatusSubDesc());
			setViewsVisible(tv_extra_message);
		}
		// The label is reset on each refresh because statuses "90" to "92" relabel this button.
		btn_order_again.setText("再次下单");
		// A status with no matching case leaves the buttons and waiting row with whatever
		// visibility they had before.
		switch (orderDetail.getOrderStatus()) {
			case "00":
				tv_waiting_label.setText("剩余");
				// Seeds the countdown with how long ago the order was placed, measured against the
				// server's now time rather than the device clock.
				elapsedMillis = DateUtils.dateTimeDifferenceMillis(orderDetail.getOrderTime(), orderDetail.getNowTime());
				handler.post(countdownRunnable);
				setViewsVisible(
						btn_cancel,
						btn_pay,
						ll_waiting_wrapper
				);
				setViewsGone(
						btn_evaluate,
						btn_order_again,
						btn_feedback
				);
				break;
			case "10":
				tv_waiting_label.setText("已等待");
				// The text is set at once from the server times, then elapsedRunnable keeps it
				// current each second.
				elapsedMillis = DateUtils.parseDateTimeMillis(orderDetail.getNowTime());
				tv_waiting_time.setText(DateUtils.formatDateDifference(orderDetail.getOrderTime(),
						orderDetail.getNowTime()));
				handler.post(elapsedRunnable);
				setViewsVisible(
						btn_cancel,
						ll_waiting_wrapper
				);
				setViewsGone(
						btn_pay,
						btn_evaluate,
						btn_order_again,
						btn_feedback
				);
				break;
			case "20":
			case "22":
			case "23":
				setViewsVisible(layout_map_wrapper);
				// A marker appears only when both coordinates are non-zero; otherwise the map area
				// is visible but empty.
				if (orderDetail.getWorkerlatitude() != 0
						&& orderDetail.getWorkerlongitude() != 0) {
					// The fragment is added only once and later refreshes reuse it.
					// commitAllowingStateLoss lets the transaction go through even after the
					// activity state has been saved, where plain commit throws.
					if (!mapFragment.isAdded()) {
						getSupportFragmentManager()
								.beginTransaction()
								.add(R.id.layout_map_wrapper, mapFragment).commitAllowingStateLoss();
					}
					workerLatLng = new LatLng(orderDetail.getWorkerlatitude(), orderDetail.getWorkerlongitude());
					mapFragment.setOnMapClickListener(new AMap.OnMapClickListener() {
						@Override
						public void onMapClick(LatLng latLng) {
							Intent intent = new Intent(OrderDetailActivity.this, MeicheshiLocationActivity.class);
							intent.putExtra("lat", workerLatLng.latitude);
							intent.putExtra("lng", workerLatLng.longitude);
							intent.putExtra("worker_name", orderDetail.getWorderName());
							intent.putExtra("worker_phone", orderDetail.getWorkerPhone());
							OrderDetailActivity.this.startIntent(intent);
						}
					});
					// Placing the marker is posted to run later because the fragment transaction
					// above commits asynchronously.
					layout_map_wrapper.post(new Runnable() {
						@Override
						public void run() {
							MapMarker mapMarker = new MapMarker(workerLatLng, null);
							mapMarker.icon = R.drawable.marker_red;
							mapFragment.showMarker(mapMarker, true, new MapFragment.InfoWindowProvider() {
								@Override
								public View createInfoView(Marker marker) {
									// This view is built for the marker's info window and shows
									// the worker name and phone; tapping it offers a call.
									TextView textView = (TextView) LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.item_text, null);
									textView.setText(orderDetail.getWorderName() + ":");
									textView.append(StringUtils.foregroundColorText(orderDetail.getWorkerPhone(), Color.RED));
									textView.setOnClickListener(new View.OnClickListener() {
										@Override
										@Instrumented
										public void onClick(View view) {
											VdsAgent.onClick(this, view);
											// The call dialog is built once, with the phone number
											// in its label, and reused on later taps.
											if (phoneBottomDialog == null) {
												phoneBottomDialog = new BottomDialog(OrderDetailActivity.this);
												phoneBottomDialog.addButton(
														"拨打电话" + ":" + orderDetail.getWorkerPhone(),
														new View.OnClickListener() {
															@Override
															@Instrumented
															public void onClick(View v) {
																VdsAgent.onClick(this, v);
																phoneBottomDialog.dismiss();
																// ACTION_VIEW with a tel: URI opens the dialer with
																// the number filled in, so the user still confirms
																// the call.
																OrderDetailActivity.this.startActivity(new Intent(
																		Intent.ACTION_VIEW,
																		Uri.parse("tel:" + orderDetail.getWorkerPhone())));
															}
														});
											}
											BottomDialog dialog = phoneBottomDialog;
											// When the dialog is a Dialog, it is shown through
											// VdsAgent.showDialog, the GrowingIO SDK hook;
											// otherwise it is shown directly.
											if (!(dialog instanceof Dialog)) {
												dialog.show();
											} else {
												VdsAgent.showDialog((Dialog) dialog);
											}
										}
									});
									return textView;
								}
							});
						}
					});
				}
				setViewsVisible(
						btn_cancel
				);
				setViewsGone(
						btn_pay,
						btn_evaluate,
						btn_order_again,
						btn_feedback,
						ll_waiting_wrapper
				);
				break;
			case "30":
				setViewsGone(
						btn_cancel,
						btn_pay,
						btn_evaluate,
						btn_order_again,
						btn_feedback,
						ll_waiting_wrapper
				);
				break;
			case "40":
				// For status "40", pay status "0" shows only the pay button. Any other pay status
				// shows the evaluate, order again and feedback buttons.
				if ("0".equals(orderDetail.getPayStatus())) {
					setViewsVisible(btn_pay);
					setViewsGone(
							btn_cancel,
							btn_evaluate,
							btn_order_again,
							btn_feedback,
							ll_waiting_wrapper
					);
				} else {
					//未评销
					btn_evaluate.setText("评价有礼");
					btn_evaluate.setBackgroundResource(R.drawable.shape_version_red);
					btn_evaluate.setTextColor(getResources().getColor(R.color.color_226));
					setViewsVisible(
							btn_evaluate,
							btn_order_again,
							btn_feedback
					);
					setViewsGone(
							btn_cancel,
							btn_pay,
							ll_waiting_wrapper
					);

				}
				break;
			case "50":
				btn_evaluate.setText("评价有礼");
				btn_evaluate.setBackgroundResource(R.drawable.shape_version_red);
				btn_evaluate.setTextColor(getResources().getColor(R.color.white));
				setViewsVisible(
						btn_evaluate,
						btn_order_again,
						btn_feedback
				);
				setViewsGone(
						btn_cancel,
						btn_pay,
						ll_waiting_wrapper
				);
				break;
			case "60":
				// Status "60" marks the button as already evaluated; onOperateButtonClick then
				// opens the result screen instead of the submit screen.
				btn_evaluate.setText("已评价");
				btn_evaluate.setBackgroundResource(R.drawable.shape_gray_frame);
				btn_evaluate.setTextColor(getResources().getColor(R.color.primaryTextColor));
				setViewsVisible(
						btn_order_again,
						btn_feedback,
						btn_evaluate
				);
				setViewsGone(
						btn_cancel,
						btn_pay,
						ll_waiting_wrapper
				);
				break;
			case "90":
			case "91":
			case "92":
				btn_order_again.setText("重新下单");
				setViewsVisible(
						btn_order_again
				);
				setViewsGone(
						btn_cancel,
						btn_pay,
						btn_evaluate,
						btn_feedback,
						ll_waiting_wrapper
				);
				break;
		}
	}

	@OnClick({R.id.btn_pay, R.id.btn_cancel, R.id.btn_evaluate,
			R.id.btn_order_again, R.id.btn_feedback})
	public void onOperateButtonClick(View v) {
		Intent intent = new Intent();
		// Every target screen gets the order id. The feedback branch returns before this intent is
		// used.
		intent.putExtra("order_id", orderDetail.getOrderId());
		switch (v.getId()) {
			case R.id.btn_pay:
				MobclickAgent.onEvent(this, "button_pay_click");
				intent.setClass(getContext(), SmxcPayActivity.class);
				break;
			case R.id.btn_cancel:
				MobclickAgent.onEvent(this, "button_cancel_click");
				intent.setClass(getContext(), CancelOrderActivity.class);
				break;
			case R.id.btn_evaluate:
				MobclickAgent.onEvent(this, "button_comment_click");
				// Only status "60" leads to the result screen; every other status that shows this
				// button opens the submit screen.
				if ("60".equals(orderDetail.getOrderStatus())) {
					intent.setClass(getContext(), EvaluateResultActivity.class);
				} else {
					intent.setClass(getContext(), EvaluateSubmitActivity.class);
				}
				break;
			case R.id.btn_order_again:
				MobclickAgent.onEvent(this, "button_reorder_click");
				intent.setClass(getContext(), ProductHomeActivity.class);
				intent.putExtra("categoryCode", orderDetail.getCategoryCode());
				break;
			case R.id.btn_feedback:
				MobclickAgent.onEvent(this, "button_complain_click");
				// Feedback opens a web page by key instead of an activity. It returns early so
				// that startIntent never runs with an intent that has no class set.
				CommonDataRepository.getInstance().openWebPage(this, "ylj_feedback");
				return;
		}
		startIntent(intent);
	}

	@Override
	public void onEvent(CodeEvent event) {
		// Only a cancel success or a pushed status change triggers a reload; other codes are
		// ignored.
		if (event.code == CodeEvent.SMXC_ORDER_CANCEL_SUCCESS || event.code == CodeEvent.JPUSH_SMXC_ORDER_STATUS_CHANGED) {
			reloadOrderDetail();
		}
	}

	@Subscribe
	public void onEvent(SmxcOrderEvent event) {
		// Any SmxcOrderEvent closes the screen, whatever its content.
		finish();
	}

	@Subscribe
	public void onEvaluateEvent(EvaluateEvent event) {
		if (event.code == EvaluateEvent.EVALUATE_SUCCESS) {
			reloadOrderDetail();
		}
	}

	/**
	 * Priority 10 makes this subscriber run before lower-priority subscribers on the posting
	 * thread.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING, priority = 10)
	public void onEvent(PaySuccessEvent event) {
		// A company payment request opens the waiting dialog, which is created once and reused;
		// any other payment code reloads the order.
		if (event.code == PaySuccessEvent.APPLY_COMPANY_PAY) {
			if (companyPayWaitingDialog == null) {
				companyPayWaitingDialog = new CompanyPayWaitingDialog(this);
			}
			CompanyPayWaitingDialog dialog = companyPayWaitingDialog;
			if (!(dialog instanceof Dialog)) {
				dialog.show();
			} else {
				VdsAgent.showDialog((Dialog) dialog);
			}
		} else {
			reloadOrderDetail();
		}
	}

	private void reloadOrderDetail() {
		// Reloads go through the same presenter call as the first load, so the result arrives
		// again in showOrderDetail.
		presenter.loadOrderDetail(orderId);
	}

	@OnClick(R.id.ib_service)
	public void callService() {
		XiaoNengHelper.startChat(this, CustomServiceGroup.CS_ORDER);
	}

	@Override
	public void showAppMenu(AppMenuVO appMenuVO) {
		// This only runs when showOrderDetail has requested the menu for a finished order. The
		// banner is refreshed before the new menu is bound.
		banner_wrapper.setVisibility(View.VISIBLE);
		banner_top.refresh();
		banner_top.bindMenu(appMenuVO);
	}
}
