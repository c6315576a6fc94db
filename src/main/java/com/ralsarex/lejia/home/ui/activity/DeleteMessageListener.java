/*
 * After a successful delete request, edits the adapter's own list in place, then refreshes the
 * list and the empty view. An error shows its message as a toast.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.MessageBean;

import java.util.List;

/**
 * 删除成功后从列表移除：没有消息编号时为清空全部
 */
class DeleteMessageListener implements RequestListener<List<MessageBean>> {

	private final MessageActivity activity;
	private final String deleteIds;
	private final int deletePosition;

	DeleteMessageListener(MessageActivity activity, String deleteIds, int deletePosition) {
		this.activity = activity;
		this.deleteIds = deleteIds;
		this.deletePosition = deletePosition;
	}

	@Override
	public void onSuccess(Request<List<MessageBean>> request, Response<List<MessageBean>> response) {
		List<MessageBean> data = activity.messageAdapter.getData();
		if (TextUtils.isEmpty(deleteIds)) {
			// An empty id string means the request was a clear-all, as sent by the clear confirm
			// dialog with position -1.
			data.clear();
		} else if (deletePosition >= 0 && deletePosition < data.size()) {
			// An out-of-range position, including -1, leaves the list as it is.
			data.remove(deletePosition);
		}
		activity.messageAdapter.notifyDataSetChanged();
		activity.updateEmptyView();
	}

	@Override
	public void onError(Request<List<MessageBean>> request, RequestError error) {
		Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
