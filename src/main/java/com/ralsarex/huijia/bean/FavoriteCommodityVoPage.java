/*
 * Binds the generic PageBean to FavoriteCommodityVO items and adds nothing else.
 */
package com.ralsarex.huijia.bean;

public class FavoriteCommodityVoPage extends
		PageBean<FavoriteCommodityVO> {

}
