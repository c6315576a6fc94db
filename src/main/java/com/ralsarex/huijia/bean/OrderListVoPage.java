/*
 * Fixes PageBean's element type to OrderListVO and adds no members of its own.
 */
package com.ralsarex.huijia.bean;

public class OrderListVoPage extends  PageBean<OrderListVO>{

}
