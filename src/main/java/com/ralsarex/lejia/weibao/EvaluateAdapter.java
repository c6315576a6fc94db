/*
 * Fills each evaluation row from the adapter's list of EvaluateRspVO: user name, star level,
 * content text and creation time.
 */
package com.ralsarex.lejia.weibao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.EvaluateRspVO;

/**
 * 商品评价：用户、星级、内容与时间
 */
class EvaluateAdapter extends ArrayListAdapter<EvaluateRspVO> {

	EvaluateAdapter(Activity context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated once and then reused. Every field is set on every call, so a recycled
		// row never keeps text from its previous position.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.wb_comment_item, parent, false);
		}
		EvaluateRspVO evaluate = mList.get(position);
		TextView name = ViewHolder.get(convertView, R.id.tv_comm_name);
		TextView level = ViewHolder.get(convertView, R.id.tv_comm_level);
		TextView desc = ViewHolder.get(convertView, R.id.tv_comm_desc);
		TextView time = ViewHolder.get(convertView, R.id.tv_comm_time);
		name.setText(evaluate.getUserName());
		// The level is passed as a format argument of wb_star_level, so the string resource
		// decides how the star count is worded.
		level.setText(mContext.getString(R.string.wb_star_level, evaluate.getEvaluationLeval()));
		desc.setText(evaluate.getEvaluateContent());
		time.setText(evaluate.getCreatedTime());
		return convertView;
	}
}
