/*
 * Binds the generic PageBean to RedPacketVO items and adds no members.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.PageBean;

public class RedPacketVOPage extends PageBean<RedPacketVO> {

}
