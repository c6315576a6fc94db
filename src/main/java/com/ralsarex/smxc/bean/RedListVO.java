/*
 * Wraps a single ArrayList of RedPacketVO items. The getter returns the stored list itself, so
 * callers share it and can change it.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

import java.util.ArrayList;

public class RedListVO extends BaseBean  {
 private ArrayList<RedPacketVO> redPacketsList;

public ArrayList<RedPacketVO> getRedPacketsList() {
    return redPacketsList;
}

public void setRedPacketsList(ArrayList<RedPacketVO> redPacketsList) {
    this.redPacketsList = redPacketsList;
}
 
}
