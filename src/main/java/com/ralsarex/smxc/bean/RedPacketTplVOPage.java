/*
 * Binds the generic PageBean to RedPacketTplVO items and adds no members.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.PageBean;

public class RedPacketTplVOPage extends PageBean<RedPacketTplVO> {

}
