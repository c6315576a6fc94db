/*
 * Carries the invoice details of one order as String fields. Each field has a plain getter and
 * setter that neither checks nor converts its value. Every field starts as null, so a reader must
 * treat any of them as possibly absent.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 订单发票信息
 * 
 *
 */
public class MallInvoiceOrderVO extends BaseBean{

	private final static  String TAG = "发票信息";
	
	/**
	 * The bank, account, address, phone and taxpayer fields are independent Strings. Nothing here
	 * requires them to be filled together or ties them to invoiceType.
	 */
	private String accountBank;
	private String accountNo;
	private String invoiceContent;
	private String invoiceTitle;//发票抬头
	/**
	 * Kept as free text beside invoiceTitle, and no set of allowed values is enforced here.
	 */
	private String invoiceTitleType;  //发票抬头类型
	private String invoiceType;//发票类型
	private String registerAddress;
	private String registerPhone;
	/**
	 * Held as a String, so leading zeros or letters in the identifier are kept exactly as given.
	 */
	private String taxPayerId;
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
	public void setInvoiceTitleType(String invoiceTitleType) {
		this.invoiceTitleType = invoiceTitleType;
	}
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
