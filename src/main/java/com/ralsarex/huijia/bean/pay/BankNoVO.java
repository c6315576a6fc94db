/*
 * Holds one payment account's details (account number, its attribute and rank, bank name, bound
 * phone number and bank picture name) together with an order amount, all as strings behind plain
 * getters and setters that neither validate nor convert anything.
 */
package com.ralsarex.huijia.bean.pay;

import com.ralsarex.huijia.bean.BaseBean;

public class BankNoVO extends BaseBean {

	/**
	 * 付款账户属性
	 */
	private String accAttr;
	/**
	 * 订单金额
	 */
	private String orderPrice;

	public String getAccAttr() {
		return accAttr;
	}

	public void setAccAttr(String accAttr) {
		this.accAttr = accAttr;
	}

	/**
	 * The order amount is stored as text, so callers must parse it themselves; nothing here checks
	 * its format or sign.
	 */
	public String getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	/**
	 * This and the getters after it read fields declared further down, which Java resolves
	 * regardless of declaration order.
	 */
	public String getAccRank() {
		return accRank;
	}

	public void setAccRank(String accRank) {
		this.accRank = accRank;
	}

	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getBankPic() {
		return bankPic;
	}

	public void setBankPic(String bankPic) {
		this.bankPic = bankPic;
	}

	/**
	 * 账户级别
	 */
	private String accRank;
	/**
	 * 付款账户
	 */
	private String accNo;
	/**
	 * 银行名称
	 */
	private String bankName;
	/**
	 * 绑定手机号
	 */
	private String userPhone;
	/**
	 * 银行图片名称
	 */
	private String bankPic;

}
