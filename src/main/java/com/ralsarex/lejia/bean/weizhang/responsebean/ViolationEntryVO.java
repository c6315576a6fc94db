package com.ralsarex.lejia.bean.weizhang.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 违章记录
 */
public class ViolationEntryVO extends BaseBean {

	private String id;
	private String money;
	private String score;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
