package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * desc:    配件
 */
public class Accessory extends BaseBean {

}
