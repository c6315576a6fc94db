/*
 * Holds a consumption date and amount, a separate total and a list of ConsumeRecordSubVO entries;
 * no method here computes either amount from the list, so both figures are only what the setters
 * stored.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;

/**
 *         消费流水
 */
public class ConsumeRecordVO extends BaseBean {
	private ArrayList<ConsumeRecordSubVO> consumeRecordSubVOLst;
	private String consumeDate;
	private int consumeAmount;
	/**
	 * Kept apart from consumeAmount; the two can differ because neither is derived from the other
	 * in this class.
	 */
	private int totalConsumeAmount;

	public int getConsumeAmount() {
		return consumeAmount;
	}

	public String getConsumeDate() {
		return consumeDate;
	}

	public ArrayList<ConsumeRecordSubVO> getConsumeRecordSubVOLst() {
		return consumeRecordSubVOLst;
	}

	public int getTotalConsumeAmount() {
		return totalConsumeAmount;
	}

	public void setConsumeAmount(int consumeAmount) {
		this.consumeAmount = consumeAmount;
	}

	public void setConsumeDate(String consumeDate) {
		this.consumeDate = consumeDate;
	}

	public void setConsumeRecordSubVOLst(
			ArrayList<ConsumeRecordSubVO> consumeRecordSubVOLst) {
		this.consumeRecordSubVOLst = consumeRecordSubVOLst;
	}

	public void setTotalConsumeAmount(int totalConsumeAmount) {
		this.totalConsumeAmount = totalConsumeAmount;
	}

	/**
	 * Prints the total first, then the nested list through its own toString.
	 */
	@Override
	public String toString() {
		return "ConsumeRecordVO [totalConsumeAmount=" + totalConsumeAmount
				+ ", consumeRecordSubVOLst=" + consumeRecordSubVOLst
				+ ", consumeDate=" + consumeDate + ", consumeAmount="
				+ consumeAmount + "]";
	}

}
