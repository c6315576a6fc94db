/*
 * Groups a dated cashback amount and description with a list of CashbackRecordSubVO entries;
 * nothing here sums the sub-entries, so cashbackAmount holds whatever the setter was given.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;

public class CashbackRecordVO extends BaseBean {
	/**
	 * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
	 */
	private ArrayList<CashbackRecordSubVO> cashbackRecordSubVOLst;
	private String cashbackDate;
	private int cashbackAmount;
	private String desc;

	public int getCashbackAmount() {
		return cashbackAmount;
	}

	public String getCashbackDate() {
		return cashbackDate;
	}

	public ArrayList<CashbackRecordSubVO> getCashbackRecordSubVOLst() {
		return cashbackRecordSubVOLst;
	}

	public String getDesc() {
		return desc;
	}

	public void setCashbackAmount(int cashbackAmount) {
		this.cashbackAmount = cashbackAmount;
	}

	public void setCashbackDate(String cashbackDate) {
		this.cashbackDate = cashbackDate;
	}

	public void setCashbackRecordSubVOLst(
			ArrayList<CashbackRecordSubVO> cashbackRecordSubVOLst) {
		this.cashbackRecordSubVOLst = cashbackRecordSubVOLst;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * The nested list prints through its own toString, which in turn prints each sub-entry with
	 * CashbackRecordSubVO.toString.
	 */
	@Override
	public String toString() {
		return "CashbackRecordVO [cashbackRecordSubVOLst="
				+ cashbackRecordSubVOLst + ", cashbackDate=" + cashbackDate
				+ ", cashbackAmount=" + cashbackAmount + ", desc=" + desc + "]";
	}

}
