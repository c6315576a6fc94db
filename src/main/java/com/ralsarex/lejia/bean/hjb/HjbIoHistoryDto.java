/*
 * Records one money movement entry made of an id, an amount, a datetime string, a type and a
 * remark, all stored and read back unchanged.
 */
package com.ralsarex.lejia.bean.hjb;

import com.ralsarex.lejia.bean.BaseBean;

public class HjbIoHistoryDto extends BaseBean {
	private static final String TAG = HjbIoHistoryDto.class.getSimpleName();

	private String id;
	/**
	 * Primitive double, so an entry whose amount was never set reads as 0.0.
	 */
	private double amount;
	private String datetime;
	private String type;
	private String remark;
	
	public double getAmount() {
		return amount;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getId() {
		return id;
	}

	public String getRemark() {
		return remark;
	}

	public String getType() {
		return type;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Prints every field and quotes the strings; a null string shows as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "HjbIoHistoryDto{" + "id='" + id + '\'' + ", amount=" + amount
				+ ", datetime='" + datetime + '\'' + ", type='" + type + '\''
				+ ", remark='" + remark + '\'' + '}';
	}

}
