/*
 * Binds the generic PageBean to AdvisoryVO items and adds no members.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.PageBean;

public class AdvisoryVOPage extends PageBean<AdvisoryVO> {

}
