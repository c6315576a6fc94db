/*
 * Holds only a status String for one voucher, which is null until setStatus is called.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 订单里的券
 */
public class VouchersDTOBean extends BaseBean {

	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
