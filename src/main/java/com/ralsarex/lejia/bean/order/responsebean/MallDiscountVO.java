package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 商城订单优惠
 */
public class MallDiscountVO extends BaseBean {

}
