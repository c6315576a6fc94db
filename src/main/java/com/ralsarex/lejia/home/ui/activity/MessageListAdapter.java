/*
 * Binds messages to rows that have a content part and a delete part. The adapter holds the same
 * list that the delete callback edits, and each row's delete tap goes to the activity with the
 * message id and row position.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.MessageBean;

import java.util.List;

/**
 * 消息列表：左边为消息内容，右滑露出“删除”
 */
class MessageListAdapter extends BaseAdapter {

	private final Context context;
	private final MessageActivity activity;
	private List<MessageBean> data;

	MessageListAdapter(Context context, MessageActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	List<MessageBean> getData() {
		return data;
	}

	void setData(List<MessageBean> data) {
		// Stores the caller's list without notifying, so later edits to it show after
		// notifyDataSetChanged.
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.message_list_item, parent, false);
		}
		LinearLayout left = (LinearLayout) ViewHolder.get(convertView, R.id.item_left);
		RelativeLayout right = (RelativeLayout) ViewHolder.get(convertView, R.id.item_right);
		TextView deleteText = (TextView) ViewHolder.get(convertView, R.id.item_right_txt);
		TextView titleText = (TextView) ViewHolder.get(convertView, R.id.tv_message_title);
		TextView contentText = (TextView) ViewHolder.get(convertView, R.id.tv_message_content);
		TextView timeText = (TextView) ViewHolder.get(convertView, R.id.tv_message_time);
		View unreadView = ViewHolder.get(convertView, R.id.iv_message_unread);

		// position is captured as final for the click listener. The row is rebound on every
		// getView, so the listener always matches the row's current message.
		final MessageBean bean = data.get(position);
		titleText.setText(bean.getTitle());
		contentText.setText(bean.getContent());
		timeText.setText(bean.getCreateTime());
		// 2002 为未读
		unreadView.setVisibility("2002".equals(bean.getMessageStatus()) ? View.VISIBLE : View.INVISIBLE);

		// Widths are reset on every bind because rows are recycled: the content part fills the
		// row, and the delete part is a fixed 80 dp converted to pixels for this screen.
		left.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		right.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 80),
				LinearLayout.LayoutParams.MATCH_PARENT));
		deleteText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The position lets the delete callback drop this row without reloading.
				activity.deleteMessages(bean.getMsgId(), position);
			}
		});
		return convertView;
	}
}
