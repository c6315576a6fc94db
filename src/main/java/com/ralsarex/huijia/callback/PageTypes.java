/*
 * Defines page type codes as strings: numeric codes alongside the words "native", "html" and
 * "none".
 */
package com.ralsarex.huijia.callback;

public interface PageTypes {

    /**
     * These codes are text, so "01" does not equal typeCode1. Compare with equals, not ==, since
     * strings built at runtime are separate objects.
     */
    String typeCode91 = "91";
    String typeCode1 = "1";
    String typeCode2 = "2";
    String typeCode3 = "3";
    String typeCode4 = "4";
    String typeCode5 = "5";
    String nativeType = "native"; // 原生APP页面
    String htmlType = "html"; // H5页面
    String noneType = "none"; // 无
    String typeCode11 = "11";
    String typeCode12 = "12";
    String typeCode13 = "13";
    String typeCode14 = "14";
    String typeCode15 = "15";
    String typeCode16 = "16";
    String typeCode17 = "17";
    String typeCode21 = "21";
    String typeCode22 = "22";
    String typeCode31 = "31";
    String typeCode41 = "41";
    String typeCode51 = "51";
    String typeCode61 = "61";
    String typeCode0 = "0";
    String typeCode62 = "62";
    String typeCode71 = "71";
    String typeCode81 = "81";
    String typeCode82 = "82";
}
