/*
 * Binds the generic PageBean to HotEvaluate items and adds no members.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.PageBean;

public class HotEvaluatePage extends PageBean<HotEvaluate> {

}
