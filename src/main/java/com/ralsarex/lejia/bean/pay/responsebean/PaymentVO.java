/*
 * Bundles the results a payment call can return, with one field per pay channel: two nested
 * objects from imported types, a CMBPay, a PayByGuangfaForWapVO and three plain string order or
 * sequence values. Nothing here enforces which fields are filled or how many, so readers should
 * test each for null before use. The class adds no logic beyond getters and setters, and it
 * extends BaseBean.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

import com.alipay.sdk.pay.AlipayMobileResVO;
import com.ralsarex.lejia.bean.BaseBean;
import com.ralsarex.huijia.bean.pay.WeiXinAppResponseVO;

public class PaymentVO extends BaseBean {
    
    private AlipayMobileResVO alipayMobileResVO;
    private CMBPay cmbPay;
    /**
     * This field and the two other string fields carry channel order or sequence values as raw
     * text, and no parsing happens here.
     */
    private String cmccStandardPayOrder;
    private String cuccPayOrder;
    private PayByGuangfaForWapVO guangfaForWapVO;
    private String upmpPaySeq;
    private WeiXinAppResponseVO weiXinAppResponseVO;
    
    
    public AlipayMobileResVO getAlipayMobileResVO() {
        return alipayMobileResVO;
    }
    
    public CMBPay getCmbPay() {
        return cmbPay;
    }
    
    public String getCmccStandardPayOrder() {
        return cmccStandardPayOrder;
    }
    
    public String getCuccPayOrder() {
        return cuccPayOrder;
    }
    
    public PayByGuangfaForWapVO getGuangfaForWapVO() {
        return guangfaForWapVO;
    }
    
    public String getUpmpPaySeq() {
        return upmpPaySeq;
    }
    
    public WeiXinAppResponseVO getWeiXinAppResponseVO() {
        return weiXinAppResponseVO;
    }
    
    public void setAlipayMobileResVO(AlipayMobileResVO alipayMobileResVO) {
        this.alipayMobileResVO = alipayMobileResVO;
    }
    
    public void setCmbPay(CMBPay cmbPay) {
        this.cmbPay = cmbPay;
    }
    
    public void setCmccStandardPayOrder(String cmccStandardPayOrder) {
        this.cmccStandardPayOrder = cmccStandardPayOrder;
    }
    
    public void setCuccPayOrder(String cuccPayOrder) {
        this.cuccPayOrder = cuccPayOrder;
    }
    
    /**
     * Stores the given object by reference, so later edits to it are seen through this PaymentVO.
     */
    public void setGuangfaForWapVO(PayByGuangfaForWapVO guangfaForWapVO) {
        this.guangfaForWapVO = guangfaForWapVO;
    }
    
    public void setUpmpPaySeq(String upmpPaySeq) {
        this.upmpPaySeq = upmpPaySeq;
    }
    
    public void setWeiXinAppResponseVO(WeiXinAppResponseVO weiXinAppResponseVO) {
        this.weiXinAppResponseVO = weiXinAppResponseVO;
    }
}
