/*
 * Collects the stages of a refund: an accepted record, a finished record and a list of refundable
 * amounts, one per pay type description.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

import java.util.ArrayList;

public class RefundDetailVO {
    
    private RefundAcceptVO acceptVO;
    private RefundFinishedVO finishedVO;
    /**
     * Any of the three parts may be null until set, and the list is kept by reference, not copied.
     */
    private ArrayList<RefundableVO> refundableVOs;
    
    
    public RefundAcceptVO getAcceptVO() {
        return acceptVO;
    }
    
    public RefundFinishedVO getFinishedVO() {
        return finishedVO;
    }
    
    public ArrayList<RefundableVO> getRefundableVOs() {
        return refundableVOs;
    }
    
    public void setAcceptVO(RefundAcceptVO acceptVO) {
        this.acceptVO = acceptVO;
    }
    
    public void setFinishedVO(RefundFinishedVO finishedVO) {
        this.finishedVO = finishedVO;
    }
    
    public void setRefundableVOs(ArrayList<RefundableVO> refundableVOs) {
        this.refundableVOs = refundableVOs;
    }
    
}
