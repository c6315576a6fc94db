package com.ralsarex.lejia.bean.my.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * Pairs a payOrderId with seccode. Neither value is checked or trimmed here, so nulls pass through
 * unchanged.
 */
public class ChinaUnicomPayConfirmVO extends BaseBean {
   

    private String payOrderId;
    
    private String seccode;
    
    /**
     * @return the payOrderId
     */
    public String getPayOrderId() {
        return payOrderId;
    }

    
    /**
     * @return the seccode
     */
    public String getSeccode() {
        return seccode;
    }

    
    /**
     * @param payOrderId the payOrderId to set
     */
    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    
    /**
     * @param seccode the seccode to set
     */
    public void setSeccode(String seccode) {
        this.seccode = seccode;
    }
    
}
