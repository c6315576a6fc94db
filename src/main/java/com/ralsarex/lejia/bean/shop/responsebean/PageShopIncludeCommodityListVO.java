package com.ralsarex.lejia.bean.shop.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 含商品的商铺分页
 */
public class PageShopIncludeCommodityListVO extends BaseBean {

}
