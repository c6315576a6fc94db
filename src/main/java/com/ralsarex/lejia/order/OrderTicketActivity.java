/*
 * Lists the user's coupon orders (commodity type 1) in a paged, pull-to-refresh list with two
 * tabs: unpaid orders (status 1, kept in listLeft) and paid orders (status 2, kept in listRight),
 * chosen by checkFlag. queryOrdersList sends a GET for the current page. Its callback replaces or
 * extends the current tab's list and calls showData, which rebinds OrderAdapter and restores the
 * scroll offset after a load-more. The top button toggles an edit mode (cancelFlag) in which
 * unpaid rows show a cancel icon; the icon leads through delDialog to del, a DELETE request
 * followed by a reload from page 0. Tapping a paid row opens its detail screen, while tapping an
 * unpaid row logs in, refreshes the stored user and then opens the commit screen.
 */
package com.ralsarex.lejia.order;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.bean.order.responsebean.OrderBean;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.order.dataparser.OrdersQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.PubUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description: 优惠券订单
 */

public class OrderTicketActivity extends VehicleActivity implements XListViewListener {

	private XListView orderTicketListView;
	private LinearLayout listBody;
	private OrderAdapter orderAdapter;
	/**
	 * Last response received for each tab, left for unpaid and right for paid.
	 */
	private OrderBean orderBeanLeft;
	private OrderBean orderBeanRight;
	/**
	 * Written only by getView, as the year label of the row being bound.
	 */
	private String year;
	/**
	 * First visible position, recorded when scrolling stops; showData restores it together with
	 * scrollTop after a load-more.
	 */
	private int scrollPos;
	private int scrollTop;
	private Button rightBtn;
	private Dialog delDialog;
	/**
	 * Set by a row's cancel icon and read when the delete is confirmed in delDialog.
	 */
	private String orderId;
	/**
	 * True selects the unpaid tab (status 1, listLeft) and false the paid tab (status 2,
	 * listRight). The request, its callback, the adapter and the click handler all read it, so
	 * changing it switches all of them.
	 */
	private Boolean checkFlag = true;
	/**
	 * Zero-based page index held as a string. onLoadMore advances it, refresh and tab changes
	 * reset it to "0", and restorePage rolls it back after a failed request.
	 */
	private String page = "0";
	/**
	 * Page size sent to the server; showData's footer threshold of 15 matches it.
	 */
	private String size = "15";
	/**
	 * Taken from the last non-empty response; onLoadMore stops once the next page index reaches
	 * it.
	 */
	private int totalPage;
	private boolean isScroll = false;
	/**
	 * Edit mode flag; rows read it only when they are inflated.
	 */
	private Boolean cancelFlag = false;
	/**
	 * Shared by getView and the click handler, so it holds whichever order was bound or clicked
	 * last.
	 */
	private OrderContentBean order;
	private ArrayList<OrderContentBean> listLeft = new ArrayList<OrderContentBean>();
	private ArrayList<OrderContentBean> listRight = new ArrayList<OrderContentBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_ticket);

		super.initTop();
		setTitle("优惠券订单");
		rightBtn = (Button) findViewById(R.id.btn_top_right);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setText("编辑");
		VehicleApp.getInstance().addActivity(this);

		listBody = (LinearLayout) findViewById(R.id.list_body);
		orderTicketListView = (XListView) findViewById(R.id.order_detail_list);
		orderTicketListView.initFooter(2);
		orderTicketListView.setPullLoadEnable(true);
		orderTicketListView.setXListViewListener(this);
		orderTicketListView.setOnScrollListener(scrollListener);
		orderTicketListView.setOnItemClickListener(new ItemClickLister());
		// Not attached to the list until showData runs.
		orderAdapter = new OrderAdapter(this);

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.order_radio_group);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				// Switching tabs restarts at page 0 with the loading tip. The edit button appears
				// only on the unpaid tab, the only tab whose rows get a cancel icon.
				// invalidateViews redraws the rows with the new checkFlag before the new data
				// arrives.
				case R.id.no_paid_order_state:
					page = "0";
					checkFlag = true;
					rightBtn.setVisibility(View.VISIBLE);
					orderTicketListView.invalidateViews();
					queryOrdersList(false, true);
					break;
				case R.id.paid_order_state:
					page = "0";
					checkFlag = false;
					rightBtn.setVisibility(View.GONE);
					orderTicketListView.invalidateViews();
					queryOrdersList(false, true);
					break;
				}
			}
		});
		// Initial load of the unpaid tab.
		queryOrdersList(false, true);

		rightBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In edit mode the item click listener is removed, so taps act only through the
				// cancel icon.
				if (cancelFlag) {
					cancelFlag = false;
					rightBtn.setText("编辑");
					orderTicketListView.setOnItemClickListener(new ItemClickLister());
				} else {
					cancelFlag = true;
					rightBtn.setText("取消");
					orderTicketListView.setOnItemClickListener(null);
				}
				// Setting the adapter again makes the list lay its rows out anew through getView;
				// the cancel icon is configured only when a row is inflated, so this applies the
				// new cancelFlag.
				orderTicketListView.setAdapter(orderAdapter);
			}
		});
	}

	/**
	 * pageTo0 forces the first page; dialog set to false hides the default loading tip, as
	 * pull-refresh and load-more do.
	 */
	private void queryOrdersList(boolean pageTo0, boolean dialog) {
		if (pageTo0) {
			page = "0";
		}
		OrdersQueryParser parser = new OrdersQueryParser();
		Request<OrderBean> req = new Request<OrderBean>();
		req.setRequestMethod(Request.METHOD_GET);
		req.setBaseParser(parser);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("commodityType", "1");
		// Paid tab asks for status 2, unpaid tab for status 1.
		if (!checkFlag) {
			params.put("status", "2");
		} else {
			params.put("status", "1");
		}

		params.put("page", page);
		params.put("size", size);

		req.setUrl("http://api.example/user/rest/orders");
		req.setRequestParams(params);
		HashMap<String, String> reqHeaders = PubUtils.getSessionReqHeaderReqiredLogin(this);
		// Without session headers nothing is sent and no callback runs.
		if (reqHeaders != null) {
			req.setHeaderMap(reqHeaders);
			Action action = new Action(this);
			if (!dialog) {
				action.setDefaultLoadingTipOpen(false);
			}
			// Tab and page are captured at send time because the fields can change before the
			// response arrives.
			final boolean reqFlag = checkFlag;
			final String reqPage = page;
			action.execute(req, new OnResponseListener<OrderBean>() {

				@Override
				public void onResponseFinished(Request<OrderBean> request, Response<OrderBean> response) {
					// A response for a tab the user has since left is dropped, so it cannot
					// overwrite the other tab's list.
					if (reqFlag != checkFlag) {
						return;
					}
					if (!checkFlag) {
						orderBeanRight = response.getT();
						if (orderBeanRight != null && orderBeanRight.getContent() != null && orderBeanRight.getContent().size() > 0) {
							orderTicketListView.setHeaderVisible(true);
							listBody.setVisibility(View.VISIBLE);
							totalPage = orderBeanRight.getTotalPages();
							// Page "0" replaces the list and later pages append to it; for
							// example, 15 rows on page "1" added to 15 existing rows give 30. This
							// checks the current page field, not reqPage.
							if (page.equals("0")) {
								listRight.clear();
								listRight.addAll(orderBeanRight.getContent());
							} else {
								listRight.addAll(orderBeanRight.getContent());
							}
						} else {
							// An empty or missing page clears the whole list, even on a later
							// page, and totalPage keeps its previous value.
							listRight.clear();
							orderTicketListView.setHeaderVisible(false);
						}

						// showData, and with it onLoad, runs only when the list has rows; an empty
						// list just hides the body.
						if (listRight != null) {
							if (listRight.size() == 0) {
								listBody.setVisibility(View.GONE);
							} else {
								listBody.setVisibility(View.VISIBLE);
								showData();
							}
						}
					} else {
						// Same handling as above for the unpaid tab and listLeft.
						orderBeanLeft = response.getT();
						if (orderBeanLeft != null && orderBeanLeft.getContent() != null && orderBeanLeft.getContent().size() > 0) {
							orderTicketListView.setHeaderVisible(true);
							listBody.setVisibility(View.VISIBLE);
							totalPage = orderBeanLeft.getTotalPages();
							if (page.equals("0")) {
								listLeft.clear();
								listLeft.addAll(orderBeanLeft.getContent());
							} else {
								listLeft.addAll(orderBeanLeft.getContent());
							}
						} else {
							listLeft.clear();
							orderTicketListView.setHeaderVisible(false);
						}

						if (listLeft != null) {
							if (listLeft.size() == 0) {
								listBody.setVisibility(View.GONE);
							} else {
								listBody.setVisibility(View.VISIBLE);
								showData();
							}
						}
					}
				}

				@Override
				public void onResponseDataError(Request<OrderBean> request) {
					// Each error path rolls back a failed load-more and hides the header and
					// footer; the loaded lists are kept.
					restorePage(reqPage);
					orderTicketListView.setHeaderVisible(false);
					orderTicketListView.setFooterVisible(false);
					showToast("解析数据时，出问题了...");
				}

				@Override
				public void onResponseConnectionError(Request<OrderBean> request, int statusCode) {
					restorePage(reqPage);
					orderTicketListView.setHeaderVisible(false);
					orderTicketListView.setFooterVisible(false);
					handStatusCode(statusCode);
				}

				@Override
				public void onResponseFzzError(Request<OrderBean> request, Response.ErrorMsg errorMsg) {
					// This error path shows no toast.
					restorePage(reqPage);
					orderTicketListView.setHeaderVisible(false);
					orderTicketListView.setFooterVisible(false);
				}
			});
		}
	}

	/**
	 * Binds the current tab's list.
	 */
	private void showData() {
		orderTicketListView.setHeaderVisible(true);
		if (!checkFlag) {
			orderAdapter.setList(listRight);
		} else {
			orderAdapter.setList(listLeft);
		}
		// Setting the adapter resets the scroll position, which is why the restore below is
		// needed.
		orderTicketListView.setAdapter(orderAdapter);
		// Counts every loaded row, not only the last page: 12 rows hide the footer, while 30 rows
		// show it.
		if (orderAdapter.getCount() < 15) {
			orderTicketListView.setFooterVisible(false);
		} else {
			orderTicketListView.setFooterVisible(true);
		}
		// Applies only after a load-more, then clears the flag so a refresh keeps the top
		// position.
		if (isScroll) {
			orderTicketListView.setSelectionFromTop(scrollPos, scrollTop);
			isScroll = false;
		}
		onLoad();
	}

	/**
	 * Maps RequestError codes to toasts; any other code falls through to the generic message.
	 */
	private void handStatusCode(int statusCode) {
		switch (statusCode) {
		case RequestError.NETWORK_UNAVAILABLE:
			showToast("没网络...，请检查下网络设置吧");
			break;
		case RequestError.INVALID_REQUEST:
			showToast("传参不对呢");
			break;
		case RequestError.SERVER_ERROR:
			showToast("平台响应出什么问题了...");
			break;
		case RequestError.PARSE_ERROR:
			showToast("平台数据格式不对或解析时出问题了...");
			break;
		default:
			showToast("请求失败，可能是,,,,,");
		}

	}

	/**
	 * Example: a load-more moved page from "1" to "2"; if that request fails while page is still
	 * "2", page goes back to "1" so the next load-more asks for page 2 again. Page "0" is never
	 * rolled back, and nothing changes if page has moved on since the request.
	 */
	private void restorePage(String reqPage) {
		if (page.equals(reqPage) && !"0".equals(reqPage)) {
			page = String.valueOf(Integer.parseInt(reqPage) - 1);
		}
	}

	private void onLoad() { // 加载完成
		orderTicketListView.stopRefresh();
		orderTicketListView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// The footer is shown again in case an earlier last page or error hid it, then page 0 is
		// reloaded without the loading tip.
		orderTicketListView.setFooterVisible(true);
		queryOrdersList(true, false);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the check. With totalPage 3, page "1" becomes "2" and 2 < 3,
		// so page 2 is requested; page "2" becomes "3", which is not below 3, so the footer is
		// hidden, nothing is sent and page stays "3".
		int temp = Integer.parseInt(page);
		page = temp + 1 + "";
		if (temp + 1 < totalPage) {
			queryOrdersList(false, false);
			isScroll = true;
		} else {
			orderTicketListView.setFooterVisible(false);
		}
	}

	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// scrollPos changes only when scrolling goes idle, while scrollTop, the first child's
			// top offset, updates on every state change and is 0 when no child exists.
			if (scrollState == SCROLL_STATE_IDLE) {
				scrollPos = orderTicketListView.getFirstVisiblePosition();
			}
			View v = orderTicketListView.getChildAt(0);
			scrollTop = (v == null) ? 0 : v.getTop();
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};

	private class ItemClickLister implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(final AdapterView<?> parent, View view,
				final int position, long id) {
			// One is subtracted from position to index the tab's list, as the list view places one
			// row before the adapter's items. A paid row opens its detail screen with the line
			// item id as "orderId".
			if (!checkFlag) {
				Intent intent = new Intent();
				order = listRight.get(position - 1);
				intent.putExtra("orderId", order.getLineitemId());
				intent.setClass(OrderTicketActivity.this, OrderTicketDetailActivity.class);
				startActivity(intent);
			} else {
				// The extras are copied at click time. The commit screen opens only after login
				// succeeds and the user fetch finishes; every failure just dismisses the progress
				// dialog, which the user can also cancel.
				final Intent intent = new Intent();
				order = listLeft.get(position - 1);
				intent.putExtra("omsOrderId", order.getLineitemId());
				intent.putExtra("sellerName", order.getSellerName());
				intent.putExtra("commodityName", order.getCommodityName());
				intent.putExtra("saleVolume", order.getSaleVolume());
				intent.putExtra("payAmount", order.getPayAmount());
				intent.putExtra("hasPayAmount", order.getRealPayAmount());
				intent.putExtra("contactsPhone", order.getContactsPhone());
				intent.putExtra("remark", order.getRemark());
				intent.putExtra("typeCode", "groupon");
				intent.setClass(OrderTicketActivity.this, OrderCommitActivity.class);
				final ProgressDialog progressDialog = ProgressDialog.show(
						OrderTicketActivity.this, "", "获取数据中,请稍候...", true, true);
				login(new VehicleActivity.OnLoginFinishLintener() {
					@Override
					public void onSuccess() {
						GetUserParser parser = new GetUserParser();
						Request<User> req = new Request<User>();
						req.setUrl("http://api.example/user/rest/users");
						req.setHeaderMap(PubUtils.getSessionReqHeaderReqiredLogin(OrderTicketActivity.this));
						req.setRequestMethod(Request.METHOD_GET);
						req.setBaseParser(parser);
						Action action = new Action(OrderTicketActivity.this);
						action.setDefaultLoadingTipOpen(false);
						action.execute(req, new OnResponseListener<User>() {

							@Override
							public void onResponseFinished(
									Request<User> request,
									Response<User> response) {
								progressDialog.dismiss();
								// The fetched user is stored in the app instance before the commit
								// screen starts.
								VehicleApp.getInstance().setUser(response.getT());
								startActivity(intent);
							}

							@Override
							public void onResponseDataError(
									Request<User> request) {
								progressDialog.dismiss();
							}

							@Override
							public void onResponseConnectionError(
									Request<User> request, int statusCode) {
								progressDialog.dismiss();
							}

							@Override
							public void onResponseFzzError(
									Request<User> request, Response.ErrorMsg errorMsg) {
								progressDialog.dismiss();
							}
						});
					}

					@Override
					public void onFailure(Response.ErrorMsg errorMsg) {
						progressDialog.dismiss();
					}
				}, false);
			}
		}

	}

	/**
	 * The row layout depends on checkFlag at the moment a row is inflated.
	 */
	class OrderAdapter extends ArrayListAdapter {
		private Activity context;

		public OrderAdapter(Activity context) {
			super(context);
			this.context = context;
		}

		public OrderAdapter(Activity context, ListView listView) {
			super(context, listView);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			order = (OrderContentBean) getItem(position);
			// The layout and the cancel icon's listener are set up only on inflation, and recycled
			// rows keep them.
			if (convertView == null) {
				if (!checkFlag) {
					convertView = LayoutInflater.from(OrderTicketActivity.this).inflate(R.layout.order_ticket_item_right, parent, false);
				} else {
					convertView = LayoutInflater.from(OrderTicketActivity.this).inflate(R.layout.order_ticket_item_left, parent, false);
					ImageView iv = ViewHolder.get(convertView, R.id.cancel_image);
					if (cancelFlag) {
						iv.setVisibility(View.VISIBLE);
						iv.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// the row's order is kept in the tag, set on every bind
								orderId = ((OrderContentBean) v.getTag()).getLineitemId();
								delDialog();
							}
						});
					}
				}
			}
			// On the unpaid tab the current order is put into the icon's tag on each bind.
			if (checkFlag) {
				ImageView cancelIv = ViewHolder.get(convertView, R.id.cancel_image);
				if (cancelIv != null) {
					cancelIv.setTag(order);
				}
			}

			TextView shopName = ViewHolder.get(convertView, R.id.shopName);
			TextView serviceName = ViewHolder.get(convertView, R.id.serviceName);
			TextView price = ViewHolder.get(convertView, R.id.price);
			TextView state = ViewHolder.get(convertView, R.id.state);
			TextView yearText = ViewHolder.get(convertView, R.id.year_image);
			// The year label is hidden on every bind so recycled rows do not keep it. It is shown
			// for the first row, or when the year differs from the previous row's, acting as a
			// group header.
			yearText.setVisibility(View.GONE);
			TextView month = ViewHolder.get(convertView, R.id.month);
			TextView date = ViewHolder.get(convertView, R.id.date);

			if (!checkFlag) {
				state.setText("已付款");
			} else {
				state.setText("未付款");
			}

			if (position == 0) {
				yearText.setVisibility(View.VISIBLE);
				// orderTime characters 0–3 are read as the year, 5–6 as the month and 8–9 as the
				// day; a string shorter than 10 characters throws.
				year = order.getOrderTime().substring(0, 4);
				yearText.setText(year);
			} else if (!((OrderContentBean) getItem(position - 1)).getOrderTime().substring(0, 4).equals(order.getOrderTime().substring(0, 4))) {
				yearText.setVisibility(View.VISIBLE);
				year = order.getOrderTime().substring(0, 4);
				yearText.setText(year);
			}
			month.setText(PubUtils.tranMonth(order.getOrderTime().substring(5, 7)) + "月");
			date.setText(order.getOrderTime().substring(8, 10));
			shopName.setText(order.getSellerName());
			serviceName.setText(order.getCommodityName());
			// The amount is formatted by decimalFormatPrice with a yuan sign in front.
			price.setText("￥" + StringUtils.decimalFormatPrice(order.getPayAmount()));

			return convertView;
		}
	}

	private void delDialog() {
		// 获取LayoutInflater对象
		View dialogtView = LayoutInflater.from(this).inflate(
				R.layout.cancel_dialog_tip, null, false);
		// 创建删除确认对话框
		delDialog = new Dialog(this, R.style.dialog_tip);
		// A new dialog is built on each call and replaces delDialog. Confirm does not close it;
		// only a successful delete, the give-up button or an outside touch does.
		delDialog.setCanceledOnTouchOutside(true);
		delDialog.setContentView(dialogtView);
		delDialog.show();

		TextView cancelContent = (TextView) dialogtView.findViewById(R.id.cancel_content);
		TextView commitBtn = (TextView) dialogtView.findViewById(R.id.commit_btn);
		TextView cancelBtn = (TextView) dialogtView.findViewById(R.id.cancel_btn);
		cancelContent.setText("    请确认是否需要删除本订单？        ");
		cancelBtn.setText("放弃");
		commitBtn.setText("确认");

		commitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				del(orderId);
			}
		});
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delDialog.dismiss();
			}
		});
	}

	private void del(String orderId) {
		Request req = new Request();
		// Sends a DELETE to the order's delete path with session headers; without headers nothing
		// is sent and the dialog stays open.
		req.setUrl("http://api.example/user/rest/orders/" + orderId + "/delete");
		req.setRequestMethod(Request.METHOD_DELETE);
		HashMap<String, String> reqHeaders = PubUtils.getSessionReqHeaderReqiredLogin(this);
		if (reqHeaders != null) {
			req.setHeaderMap(reqHeaders);
			Action action = new Action(this);
			action.execute(req, new OnResponseListener() {
				@Override
				public void onResponseFinished(Request request, Response response) {
					// Success leaves edit mode and reloads from page 0. When that reload returns
					// rows, showData sets the adapter again, so the rebuilt rows drop the cancel
					// icon.
					cancelFlag = false;
					delDialog.dismiss();
					rightBtn.setText("编辑");
					orderTicketListView.setOnItemClickListener(new ItemClickLister());
					queryOrdersList(true, false);
					showToast("删除数据成功\r\n 响应数据为：" + response.getResponseCode());
				}

				@Override
				public void onResponseDataError(Request request) {
					// On failure the confirm dialog stays open, and the last error path is silent.
					showToast("解析数据时，出问题了...");
				}

				@Override
				public void onResponseConnectionError(Request request, int statusCode) {
					handStatusCode(statusCode);
				}

				@Override
				public void onResponseFzzError(Request request, Response.ErrorMsg errorMsg) {

				}
			});
		}
	}

}
