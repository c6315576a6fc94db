package com.ralsarex.lejia.bean.pay.responsebean;

import java.util.ArrayList;

public class RefundVO {
    
    /**
     * Nothing here checks the refundable amounts against what was paid.
     */
    private PaidVO paidVO;
    
    private ArrayList<RefundableVO> refundableVO;
    
    
    /**
     * paidVO
     * 返回paidVO属性值
     * @return 返回paidVO属性值
     */
    public PaidVO getPaidVO() {
        return paidVO;
    }
    
    /**
     * refundableVO
     * 返回refundableVO属性值
     * @return 返回refundableVO属性值
     */
    public ArrayList<RefundableVO> getRefundableVO() {
        // Returns the stored list itself, so changes by the caller show here; null until set.
        return refundableVO;
    }
    
    /**
     * paidVO 设置paidVO属性值
     * @param paidVO
     */
    public void setPaidVO(PaidVO paidVO) {
        this.paidVO = paidVO;
    }
    
    /**
     * refundableVO
     * 设置refundableVO属性值
     * @param refundableVO 要设置的 refundableVO
     */
    public void setRefundableVO(ArrayList<RefundableVO> refundableVO) {
        this.refundableVO = refundableVO;
    }
    
}
