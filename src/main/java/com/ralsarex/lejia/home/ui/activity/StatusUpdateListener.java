/*
 * Once the status update succeeds, marks this message as read in memory, redraws the message list
 * and then opens the message through handleMessageClick. Only success is handled here, so this
 * class opens the message only after the update succeeds.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.MessageBean;

import java.util.List;

/**
 * 标为已读后刷新该条并打开消息
 */
class StatusUpdateListener implements RequestListener<List<MessageBean>> {

	private final MessageActivity activity;
	private final MessageBean bean;

	StatusUpdateListener(MessageActivity activity, MessageBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void onSuccess(Request<List<MessageBean>> request, Response<List<MessageBean>> response) {
		// 2001 为已读
		bean.setMessageStatus("2001");
		activity.messageAdapter.notifyDataSetChanged();
		activity.handleMessageClick(bean);
	}
}
