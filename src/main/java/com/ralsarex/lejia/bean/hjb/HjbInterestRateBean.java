/*
 * Holds account balance and yield figures together with a list of chart points and its caption
 * text; most getters replace a missing value with zero, so screens can show the figures without
 * null checks.
 */
package com.ralsarex.lejia.bean.hjb;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

@SuppressWarnings("serial")
public class HjbInterestRateBean extends BaseBean {

	private Double availableMoney; // 可用金额
	private Double lastDayThousandsIncome; // 昨日万份收益
	private Double lastDaysIncome; // 最新七日年化利率
	private Double totalIncome; // 累计收益
	private Double totalMoney;
	private List<CoordinateKeyValueBean> oneToSevenList; // 近七日收益率，按日期排列
	private String tishiText; // 图表提示文字

	public List<CoordinateKeyValueBean> getOneToSevenList() {
		return oneToSevenList;
	}

	public String getTishiText() {
		return tishiText;
	}

	public void setOneToSevenList(List<CoordinateKeyValueBean> oneToSevenList) {
		this.oneToSevenList = oneToSevenList;
	}

	public void setTishiText(String tishiText) {
		this.tishiText = tishiText;
	}

	// 以下取值为空时返回0
	public Double getAvailableMoney() {
		// The int 0 and the Double unify to double, so a null field comes back as 0.0; for
		// example, after setAvailableMoney(null) this returns 0.0, and a stored zero looks the
		// same to callers as a missing value.
		return availableMoney == null ? 0 : availableMoney;
	}

	public Double getLastDayThousandsIncome() {
		return lastDayThousandsIncome == null ? 0 : lastDayThousandsIncome;
	}

	public Double getLastDaysIncome() {
		// Unlike its neighbours this getter applies no zero default and returns null when the
		// field is unset.
		return lastDaysIncome;
	}

	public Double getTotalIncome() {
		return totalIncome == null ? 0 : totalIncome;
	}

	public Double getTotalMoney() {
		return totalMoney == null ? 0 : totalMoney;
	}

	public void setAvailableMoney(Double availableMoney) {
		this.availableMoney = availableMoney;
	}

	public void setLastDayThousandsIncome(Double lastDayThousandsIncome) {
		this.lastDayThousandsIncome = lastDayThousandsIncome;
	}

	public void setLastDaysIncome(Double lastDaysIncome) {
		this.lastDaysIncome = lastDaysIncome;
	}

	public void setTotalIncome(Double totalIncome) {
		this.totalIncome = totalIncome;
	}

	public void setTotalMoney(Double totalMoney) {
		this.totalMoney = totalMoney;
	}
}
