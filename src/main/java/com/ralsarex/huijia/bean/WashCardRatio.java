/*
 * Holds a single top-up ratio as a double, which is 0.0 until set.
 */
package com.ralsarex.huijia.bean;

/**
 * 充值比例
 */
public class WashCardRatio extends BaseBean {

    private double ratio;

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}
