/*
 * Carries a boolean flag and two unread counts, each stored and returned unchanged.
 */
package com.ralsarex.huijia.bean;

public class UnReadVO extends BaseBean {
	private boolean flag ;
	/**
	 * Neither count is derived from the other here, and both read 0 until set.
	 */
	private int unreadNum;
	private int unreadDiscountNum;
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public int getUnreadNum() {
		return unreadNum;
	}
	public void setUnreadNum(int unreadNum) {
		this.unreadNum = unreadNum;
	}
	public int getUnreadDiscountNum() {
		return unreadDiscountNum;
	}
	public void setUnreadDiscountNum(int unreadDiscountNum) {
		this.unreadDiscountNum = unreadDiscountNum;
	}
	
	
}
