/*
 * Holds one answer: its id, the id of its question, the text, the author's id and nickname, the
 * creation time and a type String.
 */
package com.ralsarex.lejia.bean.question.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 回答
 */
public class AnswerVO extends BaseBean {
	private String answerId;
	/**
	 * Links this answer to a QuestionVO only through a matching questionId value; no object
	 * reference is held.
	 */
	private String questionId;
	private String content;
	private String userId;
	/** 回答者昵称 */
	private String nickName;
	/**
	 * Kept as unparsed text, so sorting answers by it needs parsing unless the format happens to
	 * sort as text.
	 */
	private String createTime;

	/**
	 * A String with no values fixed here.
	 */
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAnswerId() {
		return answerId;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
