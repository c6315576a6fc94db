/*
 * Collects service codes, levels, modes, point values, status texts, theme colors, delivery labels
 * and item keys as constants. Many different names hold equal values, so value comparisons cannot
 * tell them apart.
 */
package com.ralsarex.huijia.callback;

public interface ServiceConstants {

    /**
     * These repeat "90" and "92" from StatusCodes as separate constants, so changing one set
     * leaves the other as it was.
     */
    String svcCode90 = "90";
    String svcCode91 = "91";
    String svcCode92 = "92";
    /**
     * Equal ints cannot both be case labels in one switch, e.g. svcLevel1, svcType1, svcMode1 and
     * kind1 are all 1.
     */
    int svcLevel1 = 1;
    int svcLevel2 = 2;
    int svcLevel3 = 3;
    int svcMode0 = 0;
    int svcMode1 = 1;
    int svcMode2 = 2;
    int svcMode3 = 3;
    int svcMode4 = 4;
    int svcType1 = 1;
    int svcType2 = 2;
    int svcType3 = 3;
    int svcAmount10 = 10;
    int svcAmount20 = 20;
    int svcAmount30 = 30;
    int svcPoint100 = 100;
    int svcPoint200 = 200;
    int svcPoint210 = 210;
    int svcPoint220 = 220;
    int svcPoint300 = 300;
    int svcPoint400 = 400;
    int svcPoint500 = 500;
    int svcPoint510 = 510;
    int svcPoint520 = 520;
    int svcPoint530 = 530;
    int svcPoint540 = 540;
    int svcPoint550 = 550;
    int svcPoint590 = 590;
    int svcPoint600 = 600;
    int svcPoint610 = 610;
    int svcPoint650 = 650;
    int svcPoint700 = 700;
    /**
     * svcStatusText0 and svcCodeStr0 are both "0" and match the same text.
     */
    String svcStatusText0 = "0";
    String svcStatusText1 = "1";
    String svcStatusText2 = "2";
    String svcStatusText3 = "3";
    String svcStatusText4 = "4";
    String svcStatusText5 = "5";
    String svcCodeStr0 = "0";
    String svcCodeStr1 = "1";
    String svcCodeStr2 = "2";
    /**
     * Colors use the "#RRGGBB" hex form, e.g. themeColorOrange is red 0xFF, green 0x66 and blue
     * 0x22.
     */
    String themeColorOrange = "#FF6622";
    String themeColorGreen = "#53A000";
    int svcDelivery1 = 1;
    int svcDelivery2 = 2;
    int svcDelivery3 = 3;
    String pickupLabel = "到店自取"; // 自提
    String deliveryLabel = "快递"; // 快递
    String couponLabel = "电子消费券"; // 电子券
    int kind1 = 1;
    int kind2 = 2;
    int kind3 = 3;
    int svcFlag0 = 0;
    int svcFlag1 = 1;
    int svcFlag2 = 2;
    int svcFlag3 = 3;
    int svcFlag4 = 4;
    int svcFlag5 = 5;
    int step1 = 1;
    int step2 = 2;
    /**
     * These equal CouponCodes.couponType1001 and couponType1007 but are separate constants.
     */
    int code1001 = 1001;
    int code1007 = 1007;
    int role1 = 1;
    int role2 = 2;
    int role3 = 3;
    String enginecabin = "enginecabin"; // 发动机舱
    String carwash = "carwash"; // 洗车
    String glasswater = "glasswater"; // 玻璃水
    String antifreeze = "antifreeze"; // 防冻液
    String inflatable = "inflatable"; // 充气
    String waxGranitize = "wax_granitize";
    String wax3m = "wax_3m"; // 打蜡
    String acwash3m = "acwash_3m"; // 空调清洗
    String acwashHaoshun = "acwash_haoshun"; // 空调清洗
    String hubwash = "hubwash"; // 轮毂清洗
    String pumaintain = "pumaintain";
    String sticke = "sticke";
    int grade1 = 1;
    int grade2 = 2;
    int grade3 = 3;
    int grade4 = 4;
    int grade5 = 5;
    /**
     * The slot codes are two-character strings, so "0" does not equal slot00.
     */
    String slot00 = "00";
    String slot10 = "10";
    String slot20 = "20";
    String slot22 = "22";
    String slot23 = "23";
    String slot30 = "30";
    String slot40 = "40";
    String slot50 = "50";
    String slot60 = "60";
}
