/*
 * Binds PageBean to WashCardIncomeVO items and adds no members.
 */
package com.ralsarex.huijia.bean;

public class WashCardIncomeVOPage extends PageBean<WashCardIncomeVO> {

}
