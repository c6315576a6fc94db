package com.ralsarex.lejia.bean.order.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 订单联系人
 */
public class ContactOrderVOEntity extends BaseBean {

}
