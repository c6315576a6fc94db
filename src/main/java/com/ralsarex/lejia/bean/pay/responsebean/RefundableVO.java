/*
 * Pairs a pay type description with a refundable amount, and the amount stays as unparsed text.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

public class RefundableVO {
    
    private String payTypeDesc;
    private String amount;
    
    
    public String getAmount() {
        return amount;
    }
    
    public String getPayTypeDesc() {
        return payTypeDesc;
    }
    
    public void setAmount(String amount) {
        this.amount = amount;
    }
    
    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }
    
}
