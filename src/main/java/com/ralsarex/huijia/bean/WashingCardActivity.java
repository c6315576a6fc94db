package com.ralsarex.huijia.bean;

/**
 * 洗车卡活动
 */
public class WashingCardActivity extends BaseBean {
}
