/*
 * Holds the priced result of a deduction calculation: the paid amount, unit prices for appearance
 * and interior washes with their jici variants, a red-packet deduction and the amount after
 * discounts. Every field is an int with plain accessors, and nothing here computes one field from
 * another.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

public class DeductionResultVO extends BaseBean {
	/**
	 * All amounts are int, so they hold whole units only and default to 0 when never set. Nothing
	 * here checks that payAmount, redPacketAmount and finalAmount agree.
	 */
	private int payAmount;// 实付
	private int appearanceAmount;// 外观洗单价
	private int jiciAppearanceAmount;// 集次外观单价
	private int interiorAmount;// 内饰洗单价
	private int jiciInteriorAmount;// 集次内饰单价
	private int jiciAmount;// 集次单价
	private int redPacketAmount;// 红包抵扣
	private int finalAmount;// 优惠后的金额

	public int getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(int payAmount) {
		this.payAmount = payAmount;
	}

	public int getAppearanceAmount() {
		return appearanceAmount;
	}

	public void setAppearanceAmount(int appearanceAmount) {
		this.appearanceAmount = appearanceAmount;
	}

	public int getJiciAppearanceAmount() {
		return jiciAppearanceAmount;
	}

	public void setJiciAppearanceAmount(int jiciAppearanceAmount) {
		this.jiciAppearanceAmount = jiciAppearanceAmount;
	}

	public int getInteriorAmount() {
		return interiorAmount;
	}

	public void setInteriorAmount(int interiorAmount) {
		this.interiorAmount = interiorAmount;
	}

	public int getJiciInteriorAmount() {
		return jiciInteriorAmount;
	}

	public void setJiciInteriorAmount(int jiciInteriorAmount) {
		this.jiciInteriorAmount = jiciInteriorAmount;
	}

	public int getJiciAmount() {
		return jiciAmount;
	}

	public void setJiciAmount(int jiciAmount) {
		this.jiciAmount = jiciAmount;
	}

	public int getRedPacketAmount() {
		return redPacketAmount;
	}

	public void setRedPacketAmount(int redPacketAmount) {
		this.redPacketAmount = redPacketAmount;
	}

	public int getFinalAmount() {
		return finalAmount;
	}

	public void setFinalAmount(int finalAmount) {
		this.finalAmount = finalAmount;
	}

}
