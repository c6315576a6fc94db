package com.ralsarex.lejia.bean.city;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 城市信息
 */
public class CityInfo extends BaseBean {

}
