package com.ralsarex.huijia.common;

/**
 * 门店列表项的标记接口
 */
public interface ShopItem {
}
