/*
 * Carries invoice details for an order, referenced from MallCreateOrderRequestVO through
 * invoiceOrderVO. The rules on which fields each invoiceType requires are stated on the fields but
 * not enforced here. Every setter stores its String unchanged, and no getter derives anything.
 */
package com.ralsarex.lejia.bean.order.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class InvoiceOrderVOEntity extends BaseBean{
	/**
	 * 发票类型: 1-普通发票，0-无 2-增值发票。
	 *  当选择发票时（invoiceType不为0时），
	 *  		 1-普通发票｜inivoiceTitleType=0，只需填发票抬头 invoiceTitle，其他信息可选。
	 *  		 2-增值发票完整信息（除公司电话）
	 */
	private String invoiceType;
	/**
	 * 发票抬头类型 0-个人，1-公司，2-个体工商户，3-事业单位，4-其他
	 */
	private String invoiceTitleType;
	/**
	 * 发票抬头，当invoiceTitleType=0时,此项为收件人人名
	 */
	private String invoiceTitle;
	/**
	 * 纳税人识别号
	 */
	private String taxPayerId;
	/**
	 * 增值发票注册地址
	 */
	private String registerAddress;
	/**
	 * 注册电话
	 */
	private String registerPhone;
	/**
	 * 增值发票开户银行
	 */
	private String accountBank;
	/**
	 * 增值发票开户账号
	 */
	private String accountNo;
	/**
	 * 1-机车配件
	 */
	private String invoiceContent;
	public String getAccountBank() {
		return accountBank;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public String getInvoiceContent() {
		return invoiceContent;
	}
	public String getInvoiceTitle() {
		return invoiceTitle;
	}
	public String getInvoiceTitleType() {
		return invoiceTitleType;
	}
	public String getInvoiceType() {
		return invoiceType;
	}
	public String getRegisterAddress() {
		return registerAddress;
	}
	public String getRegisterPhone() {
		return registerPhone;
	}
	public String getTaxPayerId() {
		return taxPayerId;
	}
	/**
	 * Bank and account number belong to the value-added invoice case, so for an ordinary invoice
	 * they may stay null.
	 */
	public void setAccountBank(String accountBank) {
		this.accountBank = accountBank;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}
	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}
	/**
	 * When this is "0", the invoice title is read as a recipient name, so the two values need to
	 * change together.
	 */
	public void setInvoiceTitleType(String invoiceTitleType) {
		this.invoiceTitleType = invoiceTitleType;
	}
	/**
	 * Accepts any string, and a value outside 0, 1 and 2 is kept as is and only interpreted by
	 * whoever reads it.
	 */
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}
	public void setRegisterPhone(String registerPhone) {
		this.registerPhone = registerPhone;
	}
	public void setTaxPayerId(String taxPayerId) {
		this.taxPayerId = taxPayerId;
	}
	
}
