package com.ralsarex.huijia.bean;

/**
 * 汽车品牌
 */
public class BrandVO extends BaseBean {
}
