/*
 * Holds a principal, a rate, three earnings figures and a date range, every value kept as an
 * unparsed String.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 话费宝/加油宝
 */
public class FeeTreasureVo extends BaseBean {

	private String principal;
	/**
	 * Stored as text, so any percent sign or decimal format is whatever the sender supplied, and
	 * arithmetic on it needs parsing first.
	 */
	private String rate;
	private String lastEarning;
	private String lastMonthEarning;
	/**
	 * Set on its own, and nothing here checks it against lastEarning or lastMonthEarning, so
	 * callers cannot assume the figures add up.
	 */
	private String totalEarning;
	private String beginDate;
	private String endDate;

	public String getPrincipal() {
		return principal;
	}

	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getLastEarning() {
		return lastEarning;
	}

	public void setLastEarning(String lastEarning) {
		this.lastEarning = lastEarning;
	}

	public String getLastMonthEarning() {
		return lastMonthEarning;
	}

	public void setLastMonthEarning(String lastMonthEarning) {
		this.lastMonthEarning = lastMonthEarning;
	}

	public String getTotalEarning() {
		return totalEarning;
	}

	public void setTotalEarning(String totalEarning) {
		this.totalEarning = totalEarning;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
