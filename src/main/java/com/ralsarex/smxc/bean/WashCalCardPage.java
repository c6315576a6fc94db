/*
 * A page of wash count cards: PageBean typed with WashCalcCardVO.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.PageBean;

public class WashCalCardPage extends PageBean<WashCalcCardVO> {
}
