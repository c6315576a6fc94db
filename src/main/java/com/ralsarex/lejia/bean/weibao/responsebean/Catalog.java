package com.ralsarex.lejia.bean.weibao.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 商铺服务目录
 */
public class Catalog extends BaseBean {

}
