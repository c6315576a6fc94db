package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 佣金记录
 */
public class CommissionLogVo extends BaseBean {

}
