/*
 * Fixes PageBean's element type to PushMessageVO and adds no members of its own.
 */
package com.ralsarex.huijia.bean;

public class PushMessageVOPage extends PageBean<PushMessageVO>{

}
