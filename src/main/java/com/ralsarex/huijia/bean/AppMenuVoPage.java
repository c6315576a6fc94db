/*
 * Binds the generic PageBean to AppMenuVO so a page of menus has its own concrete type.
 */
package com.ralsarex.huijia.bean;

public class AppMenuVoPage extends PageBean<AppMenuVO> {


}
