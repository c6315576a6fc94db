/*
 * Opens QuestionDetailActivity for the tapped hot question, passing id, creator id, creation time,
 * creator nickname, content and title as string-keyed extras.
 */
package com.ralsarex.lejia.question;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.bean.question.responsebean.QuestionVO;

/**
 * 点一个热门问题：打开问题详情与回答
 */
class QuestionItemClickListener implements AdapterView.OnItemClickListener {

	private final QuestionMainActivity activity;

	QuestionItemClickListener(QuestionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.questions directly, so the adapter's rows must stay in the
		// same order as that list.
		QuestionVO bean = activity.questions.get(position);
		Intent intent = new Intent(activity, QuestionDetailActivity.class);
		intent.putExtra("questionId", bean.getQuestionId());
		intent.putExtra("createrId", bean.getCreaterId());
		intent.putExtra("createTime", bean.getCreateTime());
		intent.putExtra("createrNickName", bean.getCreaterNickName());
		intent.putExtra("content", bean.getContent());
		intent.putExtra("title", bean.getTitle());
		// The intent is started through the activity's launch method.
		activity.launch(intent);
	}
}
