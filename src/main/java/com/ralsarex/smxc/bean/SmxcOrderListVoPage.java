/*
 * Binds PageBean to SmxcOrderListVO, imported from the huijia package, with no extra members.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.PageBean;
import com.ralsarex.huijia.bean.SmxcOrderListVO;

public class SmxcOrderListVoPage extends PageBean<SmxcOrderListVO> {

}
