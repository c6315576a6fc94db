/*
 * Pairs two map apps' display names with their Android package names.
 */
package com.ralsarex.huijia.callback;

/** 地图应用 */
public interface MapApps {

    String gaodeMapName = "高德地图"; // 高德地图
    String autonaviPackage = "com.autonavi.minimap"; // 高德地图包名
    String baiduMapName = "百度地图"; // 百度地图
    String baiduPackage = "com.baidu.BaiduMap"; // 百度地图包名
}
