package com.ralsarex.huijia.bean.carcheck;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 检测数据项
 */
public class DatasVO extends BaseBean {
}
