/*
 * Binds the generic PageBean to CouponVO items and adds nothing else.
 */
package com.ralsarex.huijia.bean;

public class CouponVoPage extends PageBean<CouponVO> {

}
