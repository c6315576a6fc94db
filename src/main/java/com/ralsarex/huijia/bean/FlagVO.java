/*
 * Holds one unread message count as an int, which is 0 when never set.
 */
package com.ralsarex.huijia.bean;

/**
 * 未读消息标记
 */
public class FlagVO extends BaseBean {

    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
