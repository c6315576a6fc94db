/*
 * Holds the time a refund was accepted, as unparsed text that is null until set.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

public class RefundAcceptVO {
    
    private static final String TAG = "RefundAcceptVO";
    private String acceptTime;
    
    public String getAcceptTime() {
        return acceptTime;
    }
    
    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }
}
