package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 惠币记录
 */
public class HuiCoinLogVoB extends BaseBean {

}
