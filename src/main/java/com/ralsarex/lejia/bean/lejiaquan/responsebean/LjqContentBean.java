package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.huijia.bean.CommodityListVO;

/**
 * 乐驾券：字段同商品列表项
 */
public class LjqContentBean extends CommodityListVO {
}
