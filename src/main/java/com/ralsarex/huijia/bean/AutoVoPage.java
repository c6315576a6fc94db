/*
 * Binds PageBean to AutoVO so a page of cars has its own concrete type.
 */
package com.ralsarex.huijia.bean;

public class AutoVoPage extends PageBean<AutoVO> {

}
