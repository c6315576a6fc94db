/*
 * Holds the request paths and base addresses used to build API and H5 page requests, all as String
 * constants. Relative entries start with a slash and carry no host, while absolute ones carry
 * scheme and host, so a full request address is a base joined with a path. Because the fields are
 * static final Strings set from literals, Java inlines their values into the classes that read
 * them, so a changed value takes effect only in code recompiled against it.
 */
package com.ralsarex.huijia.callback;

/** API地址路径 */
public class ApiPaths {

    /** 保养提醒地址路径 */
    public static final String maintenanceRemindPath = "/maintenanceRemind";
    /** 终端OBDS路径参数 */
    public static final String obdsTerminalPath = "/terminals/obds/";
    /** 终端解绑路径参数 */
    public static final String terminalUnbindingPath = "/terminals/unbinding";
    /** 终端GPS路径参数 */
    public static final String gpsTerminalPath = "/terminals/gps/";
    /** 搜索商户列表路径参数 */
    public static final String shopSearchPath = "/shops/search";
    /** 营销信息路径参数 */
    public static final String marketingInfoPath = "/marketing/info";

    /** poi查询路径参数 */
    public static final String poiQueryPath = "/poi/query";
    /** 支付路径参数 */
    public static final String unicomPayPath = "/pay/unicomPayNew";

    public static final String unicomConfirmPayPath = "/pay/unicomConfirmPayNew";

    public static final String redpacketQueryPath = "/redpackets/query"; // 红包查询

    public static final String redpacketAmountPath = "/redpackets/queryAmount"; // 红包金额查询

    public static final String terminalPushConfigPath = "/terminals/pushConfig";

    /**
     * Unlike the other paths this one already ends in "?", so query parameters are appended
     * straight after it, e.g. adding "a=1" gives "/drivingReports/daily?a=1"; prefixing the
     * parameters with another "?" would break the query.
     */
    public static final String dailyDrivingReportsPath = "/drivingReports/daily?"; // 日行车报告

    public static final String drivingReportsPath = "/drivingReports"; // 行车报告列表

    public static final String lastDrivingReportPath = "/drivingReports/last"; // 最近一次行车报告

    public static final String alermTypePath = "/terminals/alerm/type"; // 告警类型

    public static final String alermPath = "/terminals/alerm"; // 告警

    /** 消息盒子列表 */
    public static final String messageRootPath = "/message";

    /**
     * Built on the same "/message" root as messageRootPath but written out in full, so changing
     * that root means editing each of these literals too.
     */
    public static final String messageUpdateStatusPath = "/message/updateStatus"; // 更改消息状态

    public static final String messageUnreadPath = "/message/unread"; // 查询未读消息

    public static final String coinQueryPath = "/huiCoin/query";// 币查询
    public static final String commissionPath = "/commission"; // 佣金

    public static final String pointQueryPath = "/huiJiaPoint/query";// 积分查询

    /** 会员页面 */
    public final static String memberShipUrl = "https://m.autoservice.example/vue-mobile/#/MemberShip";

    /**
     * appBaseUrl and appBaseHttpUrl name the same host under https and http; pick the one whose
     * scheme the request needs.
     */
    public final static String appBaseUrl = "https://m.autoservice.example";
    public final static String appBaseHttpUrl = "http://m.autoservice.example";

    public final static String partnerHttpUrl = "http://m.roadassist.example";
    public final static String partnerHttpsUrl = "https://m.roadassist.example";
    public final static String partnerCnHttpUrl = "http://m.roadassist2.example";
    public final static String partnerCnHttpsUrl = "https://m.roadassist2.example";

    public final static String h5Host = "m.autoservice.example"; // H5页面域名

    /** 上传头像 */
    public static final String userPicturesPath = "/user/pictures";


    /** 用户终端 */
    public static final String userRestUrl = "https://app.autoplatform.example/user/v1/rest";
    /**
     * Holds exactly the same text as userRestUrl and userRestUrlThird, yet each is its own
     * constant, so editing one leaves the others on the old address.
     */
    public static final String userRestUrlAlt = "https://app.autoplatform.example/user/v1/rest";
    /** 运营管理平台 */
    public static final String portalUrl = "https://portal.autoplatform.example/portal";
    /**
     * Equals portalUrl plus "/rest", and portalUcRestUrl equals portalUrl plus "/uc/rest"; each is
     * a separate literal, so a change to portalUrl must be copied into both.
     */
    public static final String portalRestUrl = "https://portal.autoplatform.example/portal/rest";

    public static final String portalUcRestUrl = "https://portal.autoplatform.example/portal/uc/rest";
    public static final String userRestUrlThird = "https://app.autoplatform.example/user/v1/rest";

    /** H5图像验证码 */
    public static final String checkCodePath = "/checkCode";
    /** H5图像验证码验证 */
    public static final String checkCodeCheckPath = "/checkCode/check";
    /** 账号图像验证码 */
    public static final String graphCodePath = "/a/graphCode";
    /**
     * Equals graphCodePath plus "/check", the same pattern checkCodeCheckPath follows from
     * checkCodePath.
     */
    public static final String graphCodeCheckPath = "/a/graphCode/check";// 账号图形验证码验证

    /** 终端接口路径 */
    public static final String terminalsPath = "/terminals";

    /** 营销接口路径 */
    public static final String marketingPath = "/marketing";

    /** 查询分享订单信息路径参数 */
    public static final String queryShareOrderPath = "/queryShareOrder";
    /** 分享订单信息路径参数 */
    public static final String shareOrderPath = "/shareOrder";

    /** 终端绑定路径 */
    public static final String terminalBindingPath = "/terminals/binding";
    /** 终端检查路径 */
    public static final String terminalCheckPath = "/terminals/check";


    /**
     * 故障查询
     */
    public static final String carFaultsPath = "/terminals/carFaults/";
    /**
     * Has no trailing slash, unlike carFaultsPath, so a value appended directly runs into
     * "carFaultDetails" instead of starting a new path segment.
     */
    public static final String carFaultDetailsPath = "/terminals/carFaultDetails";


}
