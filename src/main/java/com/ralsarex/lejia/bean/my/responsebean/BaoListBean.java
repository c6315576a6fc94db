package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 宝类产品明细
 */
public class BaoListBean extends BaseBean {

}
