/*
 * Lets a place-search screen receive an Amap result to display.
 */
package com.ralsarex.huijia.contract;

import com.ralsarex.huijia.bean.amap.PoiResult;

/**
 * 地点搜索导航页面
 */
public interface NavigationView {

    void showSearchResults(PoiResult poiResult);
}
