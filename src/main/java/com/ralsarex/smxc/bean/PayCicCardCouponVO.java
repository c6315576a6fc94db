/*
 * Bundles the options for paying: a list of WashCalcCardVO cards with a default card, a list of
 * RedPacketVO red packets with a default packet, and a count.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

import java.util.ArrayList;

public class PayCicCardCouponVO extends BaseBean {
   private ArrayList<WashCalcCardVO> washCalcCardVOs;
   /**
    * The default card is its own reference and is not tied to any entry of washCalcCardVOs.
    * Replacing the list leaves the default unchanged.
    */
   private WashCalcCardVO defaultWashCalcCardVO;
   private ArrayList<RedPacketVO> redPacketVOList;
   private RedPacketVO defaultRedPacketVO;
   /**
    * count is set on its own and is not derived from the size of either list.
    */
   private int count;
   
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
    public RedPacketVO getDefaultRedPacketVO() {
        return defaultRedPacketVO;
    }
    public void setDefaultRedPacketVO(RedPacketVO defaultRedPacketVO) {
        this.defaultRedPacketVO = defaultRedPacketVO;
    }
    public ArrayList<RedPacketVO> getRedPacketVOList() {
        return redPacketVOList;
    }
    public void setRedPacketVOList(ArrayList<RedPacketVO> redPacketVOList) {
        this.redPacketVOList = redPacketVOList;
    }
    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }
   
   
}
