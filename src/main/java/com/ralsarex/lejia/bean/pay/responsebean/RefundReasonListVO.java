/*
 * Wraps a single list of RefundReasonVO entries, which is null until setRefundReasonVO is called
 * and is kept by reference.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

import java.util.ArrayList;

/**
 * 退款原因列表vo
 */
public class RefundReasonListVO {
    
    private ArrayList<RefundReasonVO> refundReasonVO;
    
    
    public ArrayList<RefundReasonVO> getRefundReasonVO() {
        return refundReasonVO;
    }
    
    public void setRefundReasonVO(ArrayList<RefundReasonVO> refundReasonVO) {
        this.refundReasonVO = refundReasonVO;
    }
    
}
