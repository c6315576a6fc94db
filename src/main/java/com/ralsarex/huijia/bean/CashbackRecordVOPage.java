package com.ralsarex.huijia.bean;

/**
 * 返现记录
 */

public class CashbackRecordVOPage extends PageBean<CashbackRecordVO> {

}
