/*
 * Holds income summary figures plus a nested list of per-item incomes; the list sits one level
 * down, reached through getIncomeDtos().getContent(), and either step can yield null when not set.
 */
package com.ralsarex.lejia.bean.hjb;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 累计收益
 * 
 */
public class HjbIncomeDto extends BaseBean {
	private static final String TAG = HjbIncomeDto.class.getSimpleName();
	/**
	 * The Double fields carry no defaults, so each getter returns null until its setter runs.
	 */
	private Double incomeAvg;
	private HjbIncomeDtosContent incomeDtos;
	private Double incomeMax;
	private Double incomeMin;
	/**
	 * Unlike the other income figures this total is a String, so callers must parse it before
	 * doing arithmetic.
	 */
	private String incomeTotal;
	private Double buyPrice; // 最新万份收益（七日年化）
	private Double incomeAmount; // 累计收益

	public Double getBuyPrice() {
		return buyPrice;
	}

	public Double getIncomeAmount() {
		return incomeAmount;
	}

	public void setBuyPrice(Double buyPrice) {
		this.buyPrice = buyPrice;
	}

	public void setIncomeAmount(Double incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public Double getIncomeAvg() {
		return incomeAvg;
	}

	public HjbIncomeDtosContent getIncomeDtos() {
		return incomeDtos;
	}

	public Double getIncomeMax() {
		return incomeMax;
	}

	public Double getIncomeMin() {
		return incomeMin;
	}

	public String getIncomeTotal() {
		return incomeTotal;
	}

	public void setIncomeAvg(Double incomeAvg) {
		this.incomeAvg = incomeAvg;
	}

	public void setIncomeDtos(HjbIncomeDtosContent incomeDtos) {
		this.incomeDtos = incomeDtos;
	}

	public void setIncomeMax(Double incomeMax) {
		this.incomeMax = incomeMax;
	}

	public void setIncomeMin(Double incomeMin) {
		this.incomeMin = incomeMin;
	}

	public void setIncomeTotal(String incomeTotal) {
		this.incomeTotal = incomeTotal;
	}
}
