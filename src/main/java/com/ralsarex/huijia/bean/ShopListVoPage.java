/*
 * Fixes PageBean's element type to ShopListVO and adds no members of its own.
 */
package com.ralsarex.huijia.bean;

public class ShopListVoPage extends  PageBean<ShopListVO>{

}
