package com.ralsarex.lejia.bean.debug.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 调试返回信息
 */
public class ResMessage extends BaseBean {

}
