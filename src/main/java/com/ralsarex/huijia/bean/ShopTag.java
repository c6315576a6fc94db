package com.ralsarex.huijia.bean;

/**
 * 门店服务标签
 */
public class ShopTag extends BaseBean {
}
