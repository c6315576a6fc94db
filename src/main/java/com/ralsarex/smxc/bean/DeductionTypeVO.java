/*
 * Pairs a deduction code with a flag that says whether that deduction is in effect.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

//计算抵扣
public class DeductionTypeVO extends BaseBean{
	private String deductionCode;
	private boolean isEffective;
	/**
	 * The field isEffective is exposed as the bean property effective through isEffective and
	 * setEffective.
	 */
	public boolean isEffective() {
		return isEffective;
	}
	public void setEffective(boolean isEffective) {
		this.isEffective = isEffective;
	}
	public String getDeductionCode() {
		return deductionCode;
	}
	public void setDeductionCode(String deductionCode) {
		this.deductionCode = deductionCode;
	}
}
