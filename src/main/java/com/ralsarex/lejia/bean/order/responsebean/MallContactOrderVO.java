/*
 * Holds the receiving contact for an order, a name, a phone and an address, as three Strings that
 * are null until set and are not validated here.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 商城订单联系人
 */
public class MallContactOrderVO extends BaseBean {

	private String contactName; // 收货人
	private String contactPhone; // 电话
	/**
	 * A single free-text String; no parts such as region or street are split out of it.
	 */
	private String address; // 收货地址

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
