/*
 * Describes one traffic violation record: when and where it happened, what was done, whether it is
 * handled, plus its id, fine and points. It has no logic beyond getters and setters.
 */
package com.ralsarex.lejia.bean.weizhang.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 违章记录
 */
public class ViolationEntryVO extends BaseBean {
	/** 违章时间 */
	private String time;
	/** 违章地点 */
	private String address;
	/** 违章行为 */
	private String reason;
	/** 处理状态：0 未处理，1 已处理 */
	private String status;

	/**
	 * Id, fine and points are all strings, so totals or comparisons need parsing first.
	 */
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

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
