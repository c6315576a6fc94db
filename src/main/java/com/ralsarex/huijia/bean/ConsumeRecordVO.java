/*
 * Holds one card consumption entry: its date, two whole-number amounts (consumeAmount and
 * totalConsumeAmount), and a list of ConsumeRecordSubVO sub-records imported from another package.
 */
package com.ralsarex.huijia.bean;

import com.ralsarex.lejia.bean.home.responsebean.ConsumeRecordSubVO;

import java.util.ArrayList;

/**
 * 卡片消费记录
 */

public class ConsumeRecordVO extends BaseBean {

	private String consumeDate;
	/**
	 * Both amounts are ints that read 0 when unset; this class neither relates one to the other
	 * nor checks the total.
	 */
	private int consumeAmount;
	private int totalConsumeAmount;
	/**
	 * Null until set; the setter keeps the caller's list reference rather than a copy.
	 */
	private ArrayList<ConsumeRecordSubVO> consumeRecordSubVOLst;

	public int getConsumeAmount() {
		return consumeAmount;
	}

	public void setConsumeAmount(int consumeAmount) {
		this.consumeAmount = consumeAmount;
	}

	public int getTotalConsumeAmount() {
		return totalConsumeAmount;
	}

	public void setTotalConsumeAmount(int totalConsumeAmount) {
		this.totalConsumeAmount = totalConsumeAmount;
	}

	public ArrayList<ConsumeRecordSubVO> getConsumeRecordSubVOLst() {
		return consumeRecordSubVOLst;
	}

	public void setConsumeRecordSubVOLst(
			ArrayList<ConsumeRecordSubVO> consumeRecordSubVOLst) {
		this.consumeRecordSubVOLst = consumeRecordSubVOLst;
	}

	public String getConsumeDate() {
		return consumeDate;
	}

	public void setConsumeDate(String consumeDate) {
		this.consumeDate = consumeDate;
	}

}
