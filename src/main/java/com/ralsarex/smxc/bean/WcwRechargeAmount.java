package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 充值金额选项。
 */
public class WcwRechargeAmount extends BaseBean {
}
