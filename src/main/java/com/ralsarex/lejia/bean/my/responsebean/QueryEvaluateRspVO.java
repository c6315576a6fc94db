package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 评价查询结果
 */
public class QueryEvaluateRspVO extends BaseBean {

}
