/*
 * Groups the wash count cards a user has bought with the card preselected for payment. Both fields
 * are plain references that start as null until set. The default card is a separate reference, so
 * it need not be an element of the list.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

import java.util.ArrayList;

public class WashCalcCardPayVO extends BaseBean {
    /** 已购买洗车计次卡*/
    private ArrayList<WashCalcCardVO> washCalcCardVOs;
    /** 默认选择洗车次卡*/
    private WashCalcCardVO defaultWashCalcCardVO;

    public ArrayList<WashCalcCardVO> getWashCalcCardVOs() {
        return washCalcCardVOs;
    }

    public void setWashCalcCardVOs(ArrayList<WashCalcCardVO> washCalcCardVOs) {
        this.washCalcCardVOs = washCalcCardVOs;
    }

    public WashCalcCardVO getDefaultWashCalcCardVO() {
        return defaultWashCalcCardVO;
    }

    public void setDefaultWashCalcCardVO(WashCalcCardVO defaultWashCalcCardVO) {
        this.defaultWashCalcCardVO = defaultWashCalcCardVO;
    }
}
