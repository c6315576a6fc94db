package com.ralsarex.huijia.bean;

/**
 * 收藏的商品：字段同商品列表项
 */
public class FavoriteCommodityVO extends CommodityListVO {
}
