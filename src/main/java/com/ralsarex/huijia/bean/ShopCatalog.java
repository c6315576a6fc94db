package com.ralsarex.huijia.bean;

/**
 * 门店服务类型
 */
public class ShopCatalog extends BaseBean {
}
