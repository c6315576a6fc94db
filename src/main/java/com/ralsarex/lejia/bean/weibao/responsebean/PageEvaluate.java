package com.ralsarex.lejia.bean.weibao.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 评价分页
 */
public class PageEvaluate extends BaseBean {

}
