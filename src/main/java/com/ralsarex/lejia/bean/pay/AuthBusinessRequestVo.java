/*
 * Holds the fields of a signing request: the card number is fixed by the constructor, and the
 * user, agreement and order numbers are filled in later through setters. It implements
 * Serializable with serialVersionUID 1.
 */
package com.ralsarex.lejia.bean.pay;

import java.io.Serializable;

/**
 * 签约
 */
public class AuthBusinessRequestVo implements Serializable {
	
	private static final String TAG = AuthBusinessRequestVo.class.getSimpleName();
	
	private static final long serialVersionUID = 1L;
	
	private String user_id ;		//用户号
	
	private String no_agree ;		//签约协议号
	
	private String card_no ;		//银行卡号
	
	private String no_order;		//支付/鉴权订单号
	
	
	/**
	 * Only card_no is set here, so user_id, no_agree and no_order stay null until their setters
	 * run.
	 */
	public AuthBusinessRequestVo(String card_no){
		this.card_no = card_no;
	}
	
	
	public String getCard_no() {
		return card_no;
	}


	public String getNo_agree() {
		return no_agree;
	}


	public String getNo_order() {
		return no_order;
	}


	public String getUser_id() {
		return user_id;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}


	public void setNo_agree(String no_agree) {
		this.no_agree = no_agree;
	}


	public void setNo_order(String no_order) {
		this.no_order = no_order;
	}


	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	
	
}
