/*
 * Holds one cashback entry: its date, its amount as a whole number, a description, and a list of
 * CashbackRecordSubVO sub-records imported from another package.
 */
package com.ralsarex.huijia.bean;

import com.ralsarex.lejia.bean.home.responsebean.CashbackRecordSubVO;

import java.util.ArrayList;

/**
 * 返现记录
 */

public class CashbackRecordVO extends BaseBean {

	private String cashbackDate;
	/**
	 * An int, so it reads 0 when unset and can hold only whole amounts.
	 */
	private int cashbackAmount;
	/**
	 * Null until set; the setter stores the caller's list reference itself, so later changes to
	 * that list show up here.
	 */
	private ArrayList<CashbackRecordSubVO> cashbackRecordSubVOLst;
	private String desc;

	public String getCashbackDate() {
		return cashbackDate;
	}

	public void setCashbackDate(String cashbackDate) {
		this.cashbackDate = cashbackDate;
	}

	public int getCashbackAmount() {
		return cashbackAmount;
	}

	public void setCashbackAmount(int cashbackAmount) {
		this.cashbackAmount = cashbackAmount;
	}

	public ArrayList<CashbackRecordSubVO> getCashbackRecordSubVOLst() {
		return cashbackRecordSubVOLst;
	}

	public void setCashbackRecordSubVOLst(
			ArrayList<CashbackRecordSubVO> cashbackRecordSubVOLst) {
		this.cashbackRecordSubVOLst = cashbackRecordSubVOLst;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
