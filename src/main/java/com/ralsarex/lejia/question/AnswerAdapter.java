/*
 * Binds AnswerVO rows for QuestionDetailActivity and shows the adopt control according to role:
 * the question's creator can toggle adoption on any answer, and anyone else only sees a label on
 * adopted ones. A toggle builds a small AnswerVO and hands it to activity.updateAnswerType; the
 * rows themselves change only through setData.
 */
package com.ralsarex.lejia.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.question.responsebean.AnswerVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 回答列表：回答者、内容、时间；提问者可以采纳回答或取消采纳
 */
class AnswerAdapter extends BaseAdapter {

	private final Context context;
	private final QuestionDetailActivity activity;
	private List<AnswerVO> data = new ArrayList<AnswerVO>();

	AnswerAdapter(Context context, QuestionDetailActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public void setData(List<AnswerVO> data) {
		// A null list becomes an empty one, so getCount never sees null.
		this.data = data == null ? new ArrayList<AnswerVO>() : data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.question_answer_item, parent, false);
		}
		final AnswerVO answer = data.get(position);
		TextView name = ViewHolder.get(convertView, R.id.tv_answer_name);
		TextView content = ViewHolder.get(convertView, R.id.tv_answer_content);
		TextView time = ViewHolder.get(convertView, R.id.tv_answer_time);
		TextView adopt = ViewHolder.get(convertView, R.id.tv_answer_adopt);
		name.setText(answer.getNickName());
		content.setText(answer.getContent());
		time.setText(answer.getCreateTime());
		// Type "1" means adopted; any other value counts as not adopted.
		boolean adopted = "1".equals(answer.getType());
		String userId = VehicleApp.getInstance().getLoginUserId();
		// The login user is compared against the activity's createrId; with no logged-in user the
		// creator branch is skipped.
		if (userId != null && userId.equals(activity.createrId)) {
			// 提问者可以采纳或取消采纳
			adopt.setVisibility(View.VISIBLE);
			adopt.setText(adopted ? R.string.question_answer_unadopt : R.string.question_answer_adopt);
			adopt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AnswerVO update = new AnswerVO();
					update.setAnswerId(answer.getAnswerId());
					update.setQuestionId(activity.questionId);
					// Reads the type at click time and flips it: "1" becomes "2", and anything
					// else becomes "1". Only answerId, questionId and type are set.
					update.setType("1".equals(answer.getType()) ? "2" : "1");
					activity.updateAnswerType(update);
				}
			});
		} else if (adopted) {
			adopt.setVisibility(View.VISIBLE);
			adopt.setText(R.string.question_answer_adopted);
			// Clears any listener left from the creator branch when a recycled row is rebound.
			adopt.setOnClickListener(null);
		} else {
			adopt.setVisibility(View.GONE);
		}
		return convertView;
	}
}
