/*
 * Fixes PageBean's element type to UserEvaluateVO and adds no members of its own.
 */
package com.ralsarex.huijia.bean;

public class UserEvaluateVOPage extends PageBean<UserEvaluateVO>{

}
