package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 分享订单
 */
public class ShareOrderVO extends BaseBean {

}
