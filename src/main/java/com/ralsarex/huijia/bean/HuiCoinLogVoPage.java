package com.ralsarex.huijia.bean;

/**
 * 会币记录
 */

public class HuiCoinLogVoPage extends PageBean<HuiCoinLogVO> {

}
