package com.ralsarex.huijia.bean.carcheck;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 系统故障
 */
public class SysFaultsVO extends BaseBean {
}
