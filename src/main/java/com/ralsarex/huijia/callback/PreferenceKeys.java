/*
 * Names the string keys under which values are saved and read back. Changing a key's text means
 * values written under the old string are no longer found.
 */
package com.ralsarex.huijia.callback;

public interface PreferenceKeys {

	String splashAdvertisement = "splash_advertisement"; // 启动广告页
	String autoLogin = "auto_login"; // 自动登录标记
	String user = "user"; // 用户信息Key
	String location = "location";
	String menuVersion = "menu_version"; // 菜单版本
	String defaultCar = "default_car"; // 默认车辆
	String weather = "weather"; // 天气
	String htmlUrl = "html_url"; // html页地址
	String favoriteCommodity = "favorite_commodity"; // 收藏商品
	String xiaohui = "xiaohui";
	String obdFilename = "obd_filename";
	String smxcService = "smxc_service";
	String smxcTip = "smxc_tip";
	String appMode = "app_mode"; // APP模式
	String paramAppointTime = "param_appoint_time"; // 参数配置中的预约时间
	String homeEvaluate = "home_evaluate";
	String homePromote = "home_promote";
	String weixinPayDest = "weixin_pay_dest"; // 微信支付后跳转地址
	String smxcCity = "smxc_city";
	/**
	 * Same text as ExtraKeys.linkId but a separate constant, so editing one leaves the other
	 * unchanged.
	 */
	String linkId = "link_id";
	String hasShare = "has_share"; // 是否已分享标记
	String homeAdShowCount = "home_ad_show_count"; // 首页广告显示次数
	String testLocation = "test_location"; // 测试定位
	String homeFloorMenu = "home_floor_menu"; // 首页楼层菜单
	String csGroup = "cs_group"; // 客服组
}
