package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 商城订单分页
 */
public class PageMallOrderListVO extends BaseBean {

}
