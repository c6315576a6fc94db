package com.ralsarex.huijia.bean;

/**
 * 门店最新评价
 */
public class EvaluateVO extends BaseBean {
}
