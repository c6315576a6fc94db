/*
 * Defines the action-type strings for tracking, covering sharing, menus, HTML clicks, order
 * submission and payment steps, and account recharge payment and its success.
 */
package com.ralsarex.huijia.tracking;

/**
 * The values are upper snake case and are inlined into callers at compile time.
 */
public interface TrackActionTypes {

	/**
	 * 分享
	 */
	String share = "SHARE";

	/**
	 * 页面菜单
	 */
	String menu = "MENU";

	/**
	 * 订单支付
	 */
	String orderPay = "ORDER_PAY";

	/**
	 * js交互
	 */
	String htmlClick = "HTML_CLICK";

	/**
	 * 订单支付成功
	 */
	String smxcOrderPaySuccess = "SMXC_ORDER_PAY_SUCCESS";

	/**
	 * 订单支付
	 */
	String smxcOrderPay = "SMXC_ORDER_PAY";

	/**
	 * 订单下一步
	 */
	String smxcOrderNext = "SMXC_ORDER_NEXT";

	/**
	 * 确认下单
	 */
	String smxcOrderSubmit = "SMXC_ORDER_SUBMIT";

	/**
	 * 账户充值支付
	 */
	String rechargeAccountPay = "RECHARGE_ACCOUNT_PAY";

	/**
	 * 账户充值支付成功
	 */
	String rechargeAccountPaySuccess = "RECHARGE_ACCOUNT_PAY_SUCCESS";




}
