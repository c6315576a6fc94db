/*
 * Holds seven String values for one payment, branchId, coNo, billNo, amount, date, merchantUrl and
 * merchantPara, none of them parsed or checked here.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 招行支付参数
 */
public class CMBPay extends BaseBean {

	private String branchId;
	private String coNo;
	private String billNo;
	/**
	 * Kept as text, so any decimal or cent format is as the sender wrote it; nothing here converts
	 * the int amount of PayByCMBVO into it.
	 */
	private String amount;
	/**
	 * Plain text whose format is not checked.
	 */
	private String date;
	private String merchantUrl;
	private String merchantPara;

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getCoNo() {
		return coNo;
	}

	public void setCoNo(String coNo) {
		this.coNo = coNo;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMerchantUrl() {
		return merchantUrl;
	}

	public void setMerchantUrl(String merchantUrl) {
		this.merchantUrl = merchantUrl;
	}

	public String getMerchantPara() {
		return merchantPara;
	}

	public void setMerchantPara(String merchantPara) {
		this.merchantPara = merchantPara;
	}
}
