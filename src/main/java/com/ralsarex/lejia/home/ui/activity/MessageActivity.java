/*
 * Shows the user's messages in a pull-to-refresh swipe list that loads fifteen messages per page
 * from a REST endpoint. The user can open, mark read, delete or clear them. Opening the screen
 * puts the list into its refresh state, and results come back through this class's RequestListener
 * methods, which replace or append to the messages list shared with the adapter. The page field
 * counts from 1 and is sent to the server minus one. Delete, clear and status changes go through
 * separate listener classes that are given this activity.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshSwipteListView;
import com.ralsarex.framework.dialog.AlertDialogBuilder;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.MessageBean;
import com.ralsarex.lejia.home.ui.activity.dataparser.MessageListParser;
import com.ralsarex.lejia.my.MyMemberCardsActivity;
import com.ralsarex.lejia.my.MyPersonalInfoActivity;
import com.ralsarex.lejia.my.MyVoucherActivity;
import com.ralsarex.lejia.my.SwipeListView;
import com.ralsarex.lejia.order.OrderYuYueServiceActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.DialogCancelListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends VehicleActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		RequestListener<List<MessageBean>> {
	private ListView listView;
	/** 消息列表 */
	private ArrayList<MessageBean> messages;
	/** 当前页 */
	int page = 1;
	/** 列表 */
	PullToRefreshSwipteListView pullListView;
	/** 消息列表适配器 */
	MessageListAdapter messageAdapter;
	/** 是否刷新 */
	boolean isRefreshing = false;

	/**
	 * 更新空View
	 */
	final void updateEmptyView() {
		// The empty view is inflated once and reused on later calls.
		if (pullListView.getEmptyView() == null) {
			View view = View.inflate(this, R.layout.empty, null);
			((TextView) view.findViewById(R.id.tv_no)).setText(R.string.no_message);
			pullListView.setEmptyView(view);
		}
	}

	/**
	 * 加载消息
	 */
	void loadMessages(int page) {
		Request<List<MessageBean>> mReq = buildMessageRequest(page);
		mReq.setParser(new MessageListParser());
		RequestExecutor mRequestExecutor = new RequestExecutor(this);
		// Each load uses a fresh executor with no progress dialog. The list's own refresh header
		// is ended in the callbacks instead.
		mRequestExecutor.setShowProgress(false);
		mRequestExecutor.execute(mReq, this);
	}

	/**
	 * 处理消息点击事件
	 */
	void handleMessageClick(MessageBean message) {
		// o1 opens an in-app screen chosen by appPage p1 to p5. o2 opens the message URL in
		// MessageWebActivity. Any other operateType or appPage does nothing.
		if ("o1".equals(message.getOperateType())) { // 打开app
			if ("p1".equals(message.getAppPage())) { // 打开预约订单
				Intent i = new Intent(MessageActivity.this, OrderYuYueServiceActivity.class);
				String args = message.getOpenAppArgs();
				try {
					// openAppArgs must be JSON with a lineitemId, which is passed on as orderId.
					// Malformed or missing data shows the open_fail toast instead.
					JSONObject jb = new JSONObject(args);
					i.putExtra("orderId", jb.getString("lineitemId"));
					launch(i);
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(MessageActivity.this, R.string.open_fail, Toast.LENGTH_SHORT).show();
				}
			} else if ("p2".equals(message.getAppPage())) {
				launch(MyVoucherActivity.class);
			} else if ("p3".equals(message.getAppPage())) {
				Intent i = new Intent(MessageActivity.this, MyVoucherActivity.class);
				// p3 opens the same voucher screen as p2, but with tab set to 1.
				i.putExtra("tab", "1");
				launch(i);
			} else if ("p4".equals(message.getAppPage())) {
				launch(MyPersonalInfoActivity.class);
			} else if ("p5".equals(message.getAppPage())) {
				launch(MyMemberCardsActivity.class);
			}
		} else if ("o2".equals(message.getOperateType())) { // 打开url
			if (!TextUtils.isEmpty(message.getUrl())) {
				Intent intent = new Intent(this, MessageWebActivity.class);
				intent.putExtra("url", message.getUrl());
				launch(intent);
			}
		}
	}

	/**
	 * 删除消息
	 */
	void deleteMessages(String deleteIds, final int deletePosition) {
		Request<List<MessageBean>> request = new Request<List<MessageBean>>();
		StringBuilder url = new StringBuilder("https://app.vehicle-service.example/user/v1/rest/message");
		// The ids are appended as one path segment. An empty deleteIds sends the DELETE to the
		// collection URL itself.
		url.append(TextUtils.isEmpty(deleteIds) ? "" : "/" + deleteIds);
		request.setUrl(url.toString());
		request.setMethod(Request.METHOD_DELETE);
		RequestExecutor requestExecutor = new RequestExecutor(MessageActivity.this);
		// deleteIds and deletePosition are handed to DeleteMessageListener together with this
		// activity.
		requestExecutor.executeWithProgress(request, new DeleteMessageListener(this, deleteIds, deletePosition),
				getString(R.string.l_deleteing));
	}

	/**
	 * 标记为已读
	 */
	private void updateMessageStatus(String readIds, final MessageBean bean) {
		// An empty id string skips the request entirely.
		if (!TextUtils.isEmpty(readIds)) {
			Request<List<MessageBean>> request = new Request<List<MessageBean>>();
			StringBuilder url = new StringBuilder("https://app.vehicle-service.example/user/v1/rest/message/updateStatus");
			url.append("?messageIds=" + readIds);
			request.setUrl(url.toString());
			request.setMethod(Request.METHOD_PUT);
			new RequestExecutor(this).executeWithProgress(request, new StatusUpdateListener(this, bean),
					getString(R.string.l_updateing));
		}
	}

	/**
	 * 构建消息 Request
	 * 
	 * @param page
	 *            页面
	 */
	private Request<List<MessageBean>> buildMessageRequest(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Converts the 1-based page to the server's 0-based index, so page 1 is sent as 0.
		params.put("page", page - 1 + "");
		// The page size of 15 is the same threshold onSuccess uses to enable load-more.
		params.put("size", "15");
		params.put("messageStatus", "2003");
		Request<List<MessageBean>> request = new Request<List<MessageBean>>();
		request.setUrl("https://app.vehicle-service.example/user/v1/rest/message");
		request.setMethod(Request.METHOD_GET);
		request.setParams(params);
		return request;
	}

	@Override
	public void onCancelled(Request<List<MessageBean>> request) {
		// Steps page back by one unless it is already 1. The cancel, failure and error callbacks
		// all do this, then end the refresh and check the empty view.
		if (page != 1) {
			page--;
		}
		pullListView.onRefreshComplete();
		updateEmptyView();
	}

	@Override
	public void onFailure(Request<List<MessageBean>> request,
			int type) {
		if (page != 1) {
			page--;
		}
		pullListView.onRefreshComplete();
		updateEmptyView();
	}

	@Override
	public void onSuccess(Request<List<MessageBean>> request,
			Response<List<MessageBean>> response) {
		List<MessageBean> beans = response.getData();
		// A refresh replaces the list and a load-more appends to it. An empty load-more result
		// steps page back, while an empty refresh clears the list.
		if (beans != null && beans.size() > 0) {
			if (isRefreshing) {
				messages.clear();
			}
			messages.addAll(beans);
		} else {
			if (isRefreshing) {
				messages.clear();
			} else {
				page--;
			}
		}
		messageAdapter.notifyDataSetChanged();
		pullListView.onRefreshComplete();
		// Load-more stays enabled only when a full page came back: 15 messages enable it, 7
		// disable it.
		if (beans != null && beans.size() >= 15) {
			pullListView.setPullLoadEnabled(true);
		} else {
			pullListView.setPullLoadEnabled(false);
		}
		updateEmptyView();
	}

	@Override
	public void onError(Request<List<MessageBean>> request,
			RequestError error) {
		if (page != 1) {
			page--;
		}
		pullListView.onRefreshComplete();
		updateEmptyView();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_top_right:
			// Clearing is refused with a toast when the adapter holds no messages. Otherwise a
			// dialog that cannot be dismissed by cancel hands the delete to ClearConfirmListener.
			if (messageAdapter.getData() == null || messageAdapter.getData().size() <= 0) {
				Toast.makeText(this,
						getString(R.string.no_data_clear, getString(R.string.h_message)), Toast.LENGTH_SHORT)
						.show();
				return;
			}
			AlertDialogBuilder builder = new AlertDialogBuilder(this);
			builder.setTitle(R.string.prompt);
			builder.setMessage(getString(R.string.clear_data_repate, getString(R.string.h_message)));
			builder.setPositiveButton(R.string.dialog_delete_ok, new ClearConfirmListener(this));
			builder.setNegativeButton(R.string.cancel, new DialogCancelListener());
			Dialog alertDialog = builder.create();
			alertDialog.setCancelable(false);
			alertDialog.show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_list);
		super.initTop();
		setTitle(getString(R.string.h_message));
		// The top-right button becomes a transparent Clear button sized to its content.
		btn_top_right.setText(R.string.clear);
		btn_top_right.setBackgroundColor(Color.TRANSPARENT);
		btn_top_right.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn_top_right.getLayoutParams();
		params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		btn_top_right.requestLayout();

		pullListView = (PullToRefreshSwipteListView) findViewById(R.id.pxlv_messages);
		pullListView.setMode(Mode.PULL_FROM_START);
		listView = (ListView) pullListView.getRefreshableView();
		((SwipeListView) listView).setRightViewWidth(DensityUtils.dip2px(this, 80));
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		messages = new ArrayList<MessageBean>();
		messageAdapter = new MessageListAdapter(this, this);
		// The adapter and the activity share the same messages list, so onSuccess edits it
		// directly and then only notifies the adapter.
		messageAdapter.setData(messages);
		listView.setAdapter(messageAdapter);

		pullListView.setOnRefreshListener(new MessageRefreshListener(this));
		listView.setOnItemClickListener(this);
		// Opens in the refreshing state. MessageRefreshListener handles the refresh events.
		pullListView.setRefreshing();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		final MessageBean bean = (MessageBean) listView.getAdapter().getItem(position);
		// A message with status 2002 is first sent for a status update, with the bean passed to
		// StatusUpdateListener. Any other message is handled at once.
		if (String.valueOf(2002).equals(bean.getMessageStatus())) {
			updateMessageStatus(bean.getMsgId(), bean);
		} else {
			handleMessageClick(bean);
		}
	}
}
