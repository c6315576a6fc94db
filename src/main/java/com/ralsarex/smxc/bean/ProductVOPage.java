package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.PageBean;

/**
 * Binds PageBean to ProductVO so getGenericSuperclass() still reports the element type.
 */
public class ProductVOPage extends PageBean<ProductVO> {

}
