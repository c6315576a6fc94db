package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 兑换结果
 */
public class ExchangeBean extends BaseBean {

}
