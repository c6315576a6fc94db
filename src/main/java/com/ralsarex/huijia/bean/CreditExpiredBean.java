/*
 * Holds two lists of Strings about expired credit, one named jicicardList and one for red packets;
 * both are null until set, and the class extends no base class.
 */
package com.ralsarex.huijia.bean;

import java.util.List;

/**
 * 过期信息bean
 */
public class CreditExpiredBean {
    private List<String> jicicardList;
    private List<String> redPacketList;

    public List<String> getJicicardList() {
        return jicicardList;
    }

    public void setJicicardList(List<String> jicicardList) {
        this.jicicardList = jicicardList;
    }

    public List<String> getRedPacketList() {
        return redPacketList;
    }

    public void setRedPacketList(List<String> redPacketList) {
        this.redPacketList = redPacketList;
    }
}
