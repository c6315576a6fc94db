/*
 * Holds a card's number and password as two Strings with plain getters and setters and no
 * validation.
 */
package com.ralsarex.huijia.bean;

public class CardVO extends BaseBean {

	private String pasword;// 卡密码
	private String no;// 卡号

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getPasword() {
		return pasword;
	}

	public void setPasword(String pasword) {
		this.pasword = pasword;
	}
}
