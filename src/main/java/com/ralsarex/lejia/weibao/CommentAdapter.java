/*
 * List adapter for a shop's reviews. It binds each Evaluate to the name, star level, text and time
 * views of wb_comment_item, and setData replaces the backing list through setList.
 */
package com.ralsarex.lejia.weibao;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.weibao.responsebean.Evaluate;

import java.util.ArrayList;

/**
 * 门店评价：用户、星级、内容与时间
 */
class CommentAdapter extends ArrayListAdapter<Evaluate> {

	CommentAdapter(Activity context) {
		super(context);
	}

	public void setData(ArrayList<Evaluate> evaluates) {
		setList(evaluates);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.wb_comment_item, parent, false);
		}
		Evaluate evaluate = mList.get(position);
		TextView name = ViewHolder.get(convertView, R.id.tv_comm_name);
		TextView level = ViewHolder.get(convertView, R.id.tv_comm_level);
		TextView desc = ViewHolder.get(convertView, R.id.tv_comm_desc);
		TextView time = ViewHolder.get(convertView, R.id.tv_comm_time);
		// Anonymous reviews and reviews with no user name both show the anonymous label.
		name.setText(evaluate.isAnonymity() || TextUtils.isEmpty(evaluate.getUserName())
				? mContext.getString(R.string.wb_anonymous) : evaluate.getUserName());
		// The level is formatted into the wb_star_level string resource, so that resource's
		// placeholder must accept the type getEvaluationLeval returns.
		level.setText(mContext.getString(R.string.wb_star_level, evaluate.getEvaluationLeval()));
		desc.setText(evaluate.getEvaluateContent());
		time.setText(evaluate.getCreatedTime());
		return convertView;
	}
}
