/*
 * Binds QuestionVO rows into question_list_item views. Data arrives through setData, which hands
 * the list to the base adapter's setList.
 */
package com.ralsarex.lejia.question;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.question.responsebean.QuestionVO;

import java.util.ArrayList;

/**
 * 问题列表：标题、内容、车型与提问时间
 */
class QuestionListAdapter extends ArrayListAdapter<QuestionVO> {

	QuestionListAdapter(Activity context) {
		super(context);
	}

	QuestionListAdapter(Activity context, QuestionMainActivity activity) {
		super(context);
	}

	public void setData(ArrayList<QuestionVO> questions) {
		setList(questions);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is rebound in place; every field is set below, so no old text
			// survives.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.question_list_item, parent, false);
		}
		QuestionVO question = mList.get(position);
		TextView title = ViewHolder.get(convertView, R.id.tv_ques_title);
		TextView content = ViewHolder.get(convertView, R.id.tv_ques_content);
		TextView car = ViewHolder.get(convertView, R.id.tv_ques_car);
		TextView time = ViewHolder.get(convertView, R.id.tv_ques_time);
		title.setText(question.getTitle());
		content.setText(question.getContent());
		// A null series is shown as an empty string.
		car.setText(question.getCarSeries() == null ? "" : question.getCarSeries());
		time.setText(question.getCreateTime());
		return convertView;
	}
}
