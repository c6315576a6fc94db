package com.ralsarex.huijia.bean;

/**
 * 卡片消费记录
 */

public class ConsumeRecordVOPage extends PageBean<ConsumeRecordVO> {

}
