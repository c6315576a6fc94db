package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 乐驾券
 */
public class LjqContentBean extends BaseBean {

}
