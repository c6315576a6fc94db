package com.ralsarex.lejia.hjb.bean;

import java.io.Serializable;

/**
 * Holds five integer counts and amounts in a Serializable bean, with plain getters and setters and
 * no checks between them.
 */
public class ThirdOutputLimit implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Being primitive ints, every field reads 0 until set, so an unset value cannot be told apart
     * from a real zero. Any value must fit in int range.
     */
    private int haveCount;
    private int haveMoney;
    private int turnOutCount;
    private int turnOutMax;
    private int turnOutOneMax;

    public int getHaveCount() {
        return haveCount;
    }

    public int getHaveMoney() {
        return haveMoney;
    }

    public int getTurnOutCount() {
        return turnOutCount;
    }

    public int getTurnOutMax() {
        return turnOutMax;
    }

    public int getTurnOutOneMax() {
        return turnOutOneMax;
    }

    public void setHaveCount(int haveCount) {
        this.haveCount = haveCount;
    }

    public void setHaveMoney(int haveMoney) {
        this.haveMoney = haveMoney;
    }

    public void setTurnOutCount(int turnOutCount) {
        this.turnOutCount = turnOutCount;
    }

    public void setTurnOutMax(int turnOutMax) {
        this.turnOutMax = turnOutMax;
    }

    public void setTurnOutOneMax(int turnOutOneMax) {
        this.turnOutOneMax = turnOutOneMax;
    }

}
