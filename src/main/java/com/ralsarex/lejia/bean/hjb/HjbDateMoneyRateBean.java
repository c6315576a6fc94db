/*
 * Pairs a date string with a numeric value and a moneyOrRate label, each stored and returned
 * unchanged.
 */
package com.ralsarex.lejia.bean.hjb;

import com.ralsarex.lejia.bean.BaseBean;

public class HjbDateMoneyRateBean extends BaseBean {

	/**
	 * Primitive double, so an unset value reads as 0.0 and cannot be told apart from a real zero.
	 */
	private double dataNum;
	private String date;
	private String moneyOrRate;

	public double getDataNum() {
		return dataNum;
	}

	public String getDate() {
		return date;
	}

	public String getMoneyOrRate() {
		return moneyOrRate;
	}

	public void setDataNum(double dataNum) {
		this.dataNum = dataNum;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setMoneyOrRate(String moneyOrRate) {
		this.moneyOrRate = moneyOrRate;
	}

	@Override
	public String toString() {
		return "HbjDateMoneyRateBean [date=" + date + ", moneyOrRate="
				+ moneyOrRate + ", dataNum=" + dataNum + "]";
	}

}
