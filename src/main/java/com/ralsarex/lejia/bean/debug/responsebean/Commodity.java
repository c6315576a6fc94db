package com.ralsarex.lejia.bean.debug.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 调试商品
 */
public class Commodity extends BaseBean {

}
