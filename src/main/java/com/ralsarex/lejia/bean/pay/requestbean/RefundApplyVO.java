/*
 * Holds a refund application as two Strings, a refund code and a free-text remark, both null until
 * set.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

/**
 * 退款申请信息
 */
public class RefundApplyVO {
	private String refundCode; // 退款原因

	private String remark; // 备注

	public String getRefundCode() {
		return refundCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
