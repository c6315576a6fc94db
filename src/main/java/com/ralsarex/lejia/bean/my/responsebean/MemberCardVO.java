package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 会员卡
 */
public class MemberCardVO extends BaseBean {

}
