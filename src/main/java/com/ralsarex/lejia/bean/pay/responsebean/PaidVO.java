/*
 * Pairs a total amount with its PaidDetailVO entries, and nothing here checks that the total
 * matches them.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

import java.util.ArrayList;

public class PaidVO {
    
    private String totalAmount;
    private ArrayList<PaidDetailVO> detailVOs;
    
    
    public ArrayList<PaidDetailVO> getDetailVOs() {
        return detailVOs;
    }
    
    public String getTotalAmount() {
        return totalAmount;
    }
    
    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setDetailVOs(ArrayList<PaidDetailVO> detailVOs) {
        this.detailVOs = detailVOs;
    }
    
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
