package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 惠币记录
 */
public class HuiCoinLogVoB extends BaseBean {

	private String date;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	private String money;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
