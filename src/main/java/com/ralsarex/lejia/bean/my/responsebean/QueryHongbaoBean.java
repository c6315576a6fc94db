package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 红包查询
 */
public class QueryHongbaoBean extends BaseBean {

}
