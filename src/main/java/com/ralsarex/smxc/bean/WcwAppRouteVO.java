package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 应用内路由地址。
 */
public class WcwAppRouteVO extends BaseBean {
}
