/*
 * One income entry: the date as a string and the income amount as a double, which defaults to 0.0.
 */
package com.ralsarex.lejia.bean.hjb;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 收益
 */
public class IncomeDto extends BaseBean {

	private String date;
	private double income;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public double getIncome() {
		return income;
	}

	public void setIncome(double income) {
		this.income = income;
	}
}
