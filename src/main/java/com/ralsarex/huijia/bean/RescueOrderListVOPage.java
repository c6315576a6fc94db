/*
 * Fixes PageBean's element type to RescueOrderListVO and adds no members of its own.
 */
package com.ralsarex.huijia.bean;

public class RescueOrderListVOPage extends PageBean<RescueOrderListVO>{

}
