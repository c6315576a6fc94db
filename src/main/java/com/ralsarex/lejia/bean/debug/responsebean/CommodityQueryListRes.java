package com.ralsarex.lejia.bean.debug.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 调试商品列表
 */
public class CommodityQueryListRes extends BaseBean {

}
