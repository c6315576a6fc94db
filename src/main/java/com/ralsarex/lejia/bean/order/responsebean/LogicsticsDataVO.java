package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 物流节点
 */
public class LogicsticsDataVO extends BaseBean {

}
