package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.home.responsebean.CommissionLogVo;

/**
 * 收益明细：字段同佣金记录（日期、说明、金额）
 */
public class DetailBean extends CommissionLogVo {
}
