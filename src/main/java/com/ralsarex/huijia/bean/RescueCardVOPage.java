/*
 * Fixes PageBean's element type to RescueCardVO and adds no members of its own.
 */
package com.ralsarex.huijia.bean;

public class RescueCardVOPage extends PageBean<RescueCardVO>{

}
