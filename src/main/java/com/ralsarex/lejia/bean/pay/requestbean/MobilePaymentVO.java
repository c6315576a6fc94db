/*
 * Groups the parts of one mobile payment under an order id: a list of AccountsByAAInfoVO entries,
 * a coupon part, a phone-fee part and a third-party part. Each part is set through its own setter,
 * and any part never set stays null.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;

public class MobilePaymentVO extends BaseBean {

	public ArrayList<AccountsByAAInfoVO> getAccountsByAAInfoVOs() {
		return accountsByAAInfoVOs;
	}

	public CouponPayVO getCouponPayVO() {
		return couponPayVO;
	}

	public PhoneFeePaymentVO getFeePaymentVO() {
		return feePaymentVO;
	}

	public MobileThirdPaymentVO getMobileThirdPaymentVO() {
		return mobileThirdPaymentVO;
	}

	public String getOmsOrderId() {
		return omsOrderId;
	}

	/**
	 * Stores the caller's ArrayList itself, so later changes to that list are also seen through
	 * getAccountsByAAInfoVOs.
	 */
	public void setAccountsByAAInfoVOs(
			ArrayList<AccountsByAAInfoVO> accountsByAAInfoVOs) {
		this.accountsByAAInfoVOs = accountsByAAInfoVOs;
	}

	public void setCouponPayVO(CouponPayVO couponPayVO) {
		this.couponPayVO = couponPayVO;
	}

	/**
	 * The accessor pair is named FeePaymentVO while its type is PhoneFeePaymentVO, so searches by
	 * type name will not match these method names.
	 */
	public void setFeePaymentVO(PhoneFeePaymentVO feePaymentVO) {
		this.feePaymentVO = feePaymentVO;
	}

	public void setMobileThirdPaymentVO(
			MobileThirdPaymentVO mobileThirdPaymentVO) {
		this.mobileThirdPaymentVO = mobileThirdPaymentVO;
	}

	public void setOmsOrderId(String omsOrderId) {
		this.omsOrderId = omsOrderId;
	}

	private ArrayList<AccountsByAAInfoVO> accountsByAAInfoVOs;
	private CouponPayVO couponPayVO;

	private PhoneFeePaymentVO feePaymentVO;
	private MobileThirdPaymentVO mobileThirdPaymentVO;

	private String omsOrderId;
}
