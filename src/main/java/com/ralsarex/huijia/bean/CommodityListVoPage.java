/*
 * Binds the generic PageBean to CommodityListVO items and adds nothing else.
 */
package com.ralsarex.huijia.bean;

public class CommodityListVoPage extends PageBean<CommodityListVO> {

}
