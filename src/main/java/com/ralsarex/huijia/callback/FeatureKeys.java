/*
 * Lists feature keys as String constants. Several names hold identical text, so any comparison by
 * value treats them as one key, and renaming one while keeping its value changes nothing at
 * runtime.
 */
package com.ralsarex.huijia.callback;

/** 功能Key集合 */
public interface FeatureKeys {

    String hjZye = "hj_zye";
    String zcXy = "zc_xy";
    String shchDzh = "shch_dzh";
    String unicon62 = "62_unicon";
    String kjzf = "kjzf";
    String wlwcFx = "wlwc_fx";
    String wlwcDbys = "wlwc_dbys";
    String wlwcGxwt = "wlwc_gxwt";
    String wlwcBzlc = "wlwc_bzlc";
    String wlwcSyff = "wlwc_syff";
    String wlwcJs = "wlwc_js";
    String yuanhd6 = "6yuanhd";
    String xchYhchz = "xch_yhchz";
    String couponPkg = "coupon_pkg";
    String couponDaily = "coupon_daily";
    String couponTip = "coupon_tip";
    String wlwcSygz = "wlwc_sygz";
    String ruleCard = "rule_card";
    String inviteFriend = "invite_friend"; // 邀请好友
    String wlwcDis = "wlwc_dis";
    String openArea = "open_area";
    String bjRescue = "bj_rescue";
    String carinspection = "carinspection";
    String vipNews = "vip_news";
    String vipMyRights = "vip_my_rights";
    String vipQa = "vip_qa";
    String shyJj = "shy_jj";
    String yljFeedback = "ylj_feedback";
    String yljHomeTip = "ylj_home_tip";
    String bjRescueHome = "bj_rescue_home";
    String vipOpen = "vip_open";
    String xch1yxch = "xch_1yxch";
    /**
     * Same text as xchYhchz, so either constant selects the same feature.
     */
    String xchYhchzCode = "xch_yhchz";
    String xchJsh = "xch_jsh";
    String hxzJsh = "hxz_jsh";
    String jyJsh = "jy_jsh";
    String jyLkshm = "jy_lkshm";
    String jyFlgz = "jy_flgz";
    String shhfwJsh = "shhfw_jsh";
    String jyNkgm = "jy_nkgm";
    String jyBnkgm = "jy_bnkgm";
    String jyJmj = "jy_jmj";
    /**
     * jyJshAlt and jyJshMain both equal jyJsh; all three select one feature.
     */
    String jyJshAlt = "jy_jsh";
    String shhfwHl = "shhfw_hl";
    String shhfwXbjs = "shhfw_xbjs";
    String jyMflk = "jy_mflk";
    /**
     * Same text as shchDzh.
     */
    String shchDzhAlt = "shch_dzh";
    String spGm = "sp_gm";
    String hjzGm = "hjz_gm";
    String xckCzgz = "xck_czgz";
    String djqSm = "djq_sm";
    String xfjymFx = "xfjym_fx";
    String fxShj = "fx_shj";
    /**
     * Same text as xchJsh.
     */
    String xchJshAlt = "xch_jsh";
    String jyOil = "jy_oil";
    String jyJshMain = "jy_jsh";
}
