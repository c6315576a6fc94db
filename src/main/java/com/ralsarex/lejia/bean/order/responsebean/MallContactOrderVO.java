package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 商城订单联系人
 */
public class MallContactOrderVO extends BaseBean {

}
