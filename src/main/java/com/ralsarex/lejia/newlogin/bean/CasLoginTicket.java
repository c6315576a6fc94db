/*
 * Carries the message, code, val and phoneToken strings of a ticket reply. No accessors are
 * declared here, so toString is the only shown place that reads them.
 */
package com.ralsarex.lejia.newlogin.bean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 获取CasTicket返回实体
 */
public class CasLoginTicket extends BaseBean{

	@Override
	public String toString() {
		return "CasLoginTicket{" +
				"message='" + message + '\'' +
				", code='" + code + '\'' +
				", val='" + val + '\'' +
				", phoneToken='" + phoneToken + '\'' +
				'}';
	}

	private String message;

	private String code;

	private String val;

	private String phoneToken;

}
