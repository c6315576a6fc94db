/*
 * Holds a list of keyword Strings, which is null rather than empty until setKeys is called.
 */
package com.ralsarex.lejia.bean.question.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 问题搜索关键字
 */
public class QuestionQueryKeysVO extends BaseBean {

	private List<String> keys;

	public List<String> getKeys() {
		return keys;
	}

	public void setKeys(List<String> keys) {
		this.keys = keys;
	}
}
