/*
 * Supplies the parameter keys attached to tracking events, such as order time, cancel and failure
 * reasons, entrance and page names, and car, coupon, product and payment details. Several
 * constants, from member through account, are short lowercase words without underscores, and the
 * comment on tax describes a value for the entrance name rather than a key.
 */
package com.ralsarex.huijia.tracking;

/**
 * As interface constants these are inlined into callers at compile time, so a changed value
 * reaches a caller only after that caller is recompiled. Keys are matched by exact text and case.
 */
public interface TrackParamKeys {

	/**
	 * 预约时间
	 */
	String orderTime = "order_time";

	/**
	 * 手动取消订单的原因
	 */
	String handCancelReason = "hand_cancel_reason";

	/**
	 * 取消订单原因
	 */
	String cancelReason = "cancel_reason";

	/**
	 * 进入方式
	 */
	String entrance = "entrance";

	/**
	 * 卡分类
	 */
	String cardClass = "card_class";

	/**
	 * 邀请地点
	 */
	String invitePlace = "invite_place";

	/**
	 * 是否成功
	 */
	String successState = "success_state";

	/**
	 * 洗车券
	 */
	String ticketCarWash = "ticket_car_wash";

	/**
	 * 是否准时
	 */
	String isOnTime = "is_on_time";

	/**
	 * 服务质量
	 */
	String serviceQuality = "service_quality";

	/**
	 * 汽车品牌
	 */
	String carBrand = "car_brand";

	/**
	 * 汽车颜色
	 */
	String carColour = "car_colour";
	/**
	 * 新用户
	 */
	String newUser = "new_user";

	/**
	 * 老用户
	 */
	String oldUser = "old_user";

	/**
	 * 失败原因
	 */
	String failReason = "fail_reason";

	/**
	 * 金额
	 */
	String money = "money";

	/**
	 * 会员
	 */
	String member = "huiyuan";

	/**
	 * 报告
	 */
	String report = "baogao";

	/**
	 * 入口名称取值
	 */
	String tax = "jieshui";

	/**
	 * 救援
	 */
	String rescue = "jiuyuan";

	/**
	 * 邀请
	 */
	String invite = "yaoqing";

	/**
	 * 客服
	 */
	String customerService = "kefu";

	/**
	 * 账户
	 */
	String account = "zhanghu";

	/**
	 * 入口名称
	 */
	String entranceName = "entrance_name";

	/**
	 * 选择微信
	 */
	String chooseWx = "choose_wx";

	/**
	 * 选择手机号
	 */
	String choosePhone = "choose_phone";

	/**
	 * 选择密码
	 */
	String choosePassword = "choose_pw";

	/**
	 * 关闭登录
	 */
	String closeLogin = "close_login";

	/**
	 * 页面名称
	 */
	String pageName = "page_name";

	/**
	 * banner名称
	 */
	String bannerName = "banner_name";

	/**
	 * 产品分类
	 */
	String productClass = "product_class";

	/**
	 * 产品详情
	 */
	String productDetail = "product_detail";

	/**
	 * 券分类
	 */
	String ticketClass = "ticket_class";

	/**
	 * 下单失败原因
	 */
	String orderFailReason = "order_fail_reason";

	/**
	 * 支付方式
	 */
	String payWay = "pay_way";

	/**
	 * 支付失败原因
	 */
	String payFailReason = "pay_fail_reason";

	/**
	 * 车牌号
	 */
	String carNumber = "car_number";

	/**
	 * 地址
	 */
	String address = "address";

	/**
	 * 时间
	 */
	String time = "time";

	/**
	 * 券销售方式
	 */
	String saleWayTicket = "sale_way_ticket";

	/**
	 * 车辆销售方式
	 */
	String saleWayCar = "sale_way_car";

	/**
	 * 服务详情
	 */
	String serviceDetail = "service_detail";
}
