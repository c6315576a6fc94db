/*
 * Holds one paid portion of an order: its amount as text, a pay type description and a refund
 * flag.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

public class PaidDetailVO {
    
    private String amount;
    /**
     * Defaults to false, so an instance whose flag is never set reads as not refundable.
     */
    private boolean canRefund;
    private String payTypeDesc;
    
    
    public String getAmount() {
        return amount;
    }
    
    public String getPayTypeDesc() {
        return payTypeDesc;
    }
    
    public boolean isCanRefund() {
        return canRefund;
    }
    
    public void setAmount(String amount) {
        this.amount = amount;
    }
    
    public void setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
    }
    
    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }
    
}
