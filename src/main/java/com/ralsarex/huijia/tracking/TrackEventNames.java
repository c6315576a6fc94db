/*
 * Lists the event names reported by tracking for user actions in login, order submission, payment,
 * coupons, invitations, comments, banners and entry points. Each constant is an implicitly public
 * static final String whose text is the event name itself.
 */
package com.ralsarex.huijia.tracking;

/**
 * Because these are compile-time constants, their values are inlined into calling classes, so a
 * changed value reaches a caller only when that caller is recompiled. The values follow no single
 * naming rule: most are snake_case, but some contain camelCase parts such as page_login_codeGet or
 * wechatLogin_click. Copy the exact string rather than deriving it from the Java field name.
 */
public interface TrackEventNames {
	/**
	 * 下单页优惠券点击使用
	 */
	String couponOrderClickUse = "coupon_order_click_use";

	/**
	 * 进入卡详情页
	 */
	String cardDetailEnter = "card_detail_enter";

	/**
	 * 卡详情页支付成功
	 */
	String cardDetailPaySuccess = "card_detail_pay_success";

	/**
	 * 邀请好友
	 */
	String friendsInvite = "friends_invite";

	/**
	 * 邀请好友成功
	 */
	String friendsInviteSuccess = "friends_invite_success";

	/**
	 * 评价提交
	 */
	String commentSubmit = "comment_submit";

	/**
	 * 进入车辆信息
	 */
	String carMessageEnter = "car_message_enter";

	/**
	 * 进入登录界面
	 */
	String pageLoginEnter = "page_login_enter";

	/**
	 * 登录页输入
	 */
	String pageLoginInput = "page_login_input";

	/**
	 * 获取验证码按钮
	 */
	String pageLoginCodeGet = "page_login_codeGet";

	/**
	 * 登录成功
	 */
	String pageLoginSuccess = "page_login_success";

	/**
	 * 登录失败
	 */
	String pageLoginFail = "page_login_fail";

	/**
	 * 微信登录按钮
	 */
	String wechatLoginClick = "wechatLogin_click";

	/**
	 * 付款按钮
	 */
	String buttonPayClick = "button_pay_click";

	/**
	 * 取消按钮
	 */
	String buttonCancelClick = "button_cancel_click";

	/**
	 * 评价按钮
	 */
	String buttonCommentClick = "button_comment_click";

	/**
	 * 再次购买
	 */
	String buttonReorderClick = "button_reorder_click";

	/**
	 * 投诉按钮
	 */
	String buttonComplainClick = "button_complain_click";

	/**
	 * 分享评论成功
	 */
	String shareCommentSuccess = "share_comment_success";

	/**
	 * 充值按钮
	 */
	String buttonChargeClick = "button_charge_click";

	/**
	 * 我的页面进入优惠券列表
	 */
	String couponInMyCenterEnter = "couponInMyCenter_enter";

	/**
	 * 我的页面优惠券点击
	 */
	String couponInMyCenterClick = "CouponInMyCenter_click";

	/**
	 * 个人中心入口点击
	 */
	String personalEntranceClick = "personal_entrance_click";

	/**
	 * 快速入口点击
	 */
	String quickEntranceClick = "quick_entrance_click";

	/**
	 * 选择登录方式
	 */
	String loginChoose = "login_choose";

	/**
	 * 页面访问
	 */
	String pageAccess = "page_access";

	/**
	 * Banner点击
	 */
	String bannerClick = "banner_click";

	/**
	 * 进入产品详情页面
	 */
	String productEnter = "product_enter";

	/**
	 * 进入下单界面
	 */
	String orderSubmitEnter = "order_submit_enter";

	/**
	 * 输入车辆信息
	 */
	String orderCarInformaticaInput = "order_carInformatica_input";

	/**
	 * 输入地址
	 */
	String orderAddressInput = "order_address_input";

	/**
	 * 输入时间
	 */
	String orderTimeInput = "order_time_input";

	/**
	 * 选择券
	 */
	String orderTicketChoose = "order_ticket_choose";

	/**
	 * 下单界面提交按钮
	 */
	String buttonOrderSubmitClick = "button_order_submit_click";

	/**
	 * 下单成功
	 */
	String orderSubmitSuccess = "order_submit_sucess";

	/**
	 * 下单失败
	 */
	String orderSubmitFail = "order_submit_fail";

	/**
	 * 支付成功
	 */
	String orderPaySuccess = "order_pay_success";

	/**
	 * 支付失败
	 */
	String orderPayFail = "order_pay_fail";

	/**
	 * 支付页点击返回
	 */
	String orderPayClickReturn = "order_pay_clickReturn";

	/**
	 * 未服务记录
	 */
	String orderNotServiced = "order_notServiced";

	/**
	 * 未服务记录自动取消
	 */
	String orderNotServicedAutoCanceled = "order_notServiced_autoCanceled";

	/**
	 * 未服务记录取消
	 */
	String orderNotServicedCanceled = "order_notServiced_Canceled";

	/**
	 * 已接单订单取消
	 */
	String orderReceivedCancel = "order_received_cancel";

	/**
	 * 优惠券--领取点击--新用户
	 */
	String couponForNewUserClickGet = "couponForNewUser_click_get";

	/**
	 * 优惠券--使用点击--新用户
	 */
	String couponForNewUserClickUse = "couponForNewUser_click_use";

	/**
	 * 优惠券点击领取
	 */
	String couponClickGet = "coupon_click_get";

	/**
	 * 优惠券点击使用
	 */
	String couponClickUse = "coupon_click_use";

	/**
	 * 下单页优惠券点击不使用
	 */
	String couponOrderClickDisuse = "coupon_order_click_disuse";


}
