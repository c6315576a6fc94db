package com.ralsarex.huijia.event;

/**
 * 编辑车辆成功
 *
 */

public class EditCarEvent {

}
