package com.ralsarex.lejia.bean;

/**
 * 图标与文字
 */
public class IconTextBean extends BaseBean {

}
