/*
 * Fixes PageBean's element type to ShopIncludeCommodityListVO and adds no members of its own.
 */
package com.ralsarex.huijia.bean;

public class ShopIncludeCommodityListVoPage extends PageBean<ShopIncludeCommodityListVO>{

}
