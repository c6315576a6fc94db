/*
 * Carries a payment request: a merchant order id, product name, account number, client system type
 * and a web redirect URL for the result. Every field is a String with a plain getter and setter.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

public class UnionPayReqVO extends BaseBean {

    private String orderId;// 商户订单号
    private String productName;
    private String accNo;
    private String systemType;// 客户端用户对应的系统类型

    private String webRedirectUrl;// 支付结果网页通知url

    
    
    /**
     * The no-argument form leaves every field null.
     */
    public UnionPayReqVO() {
		super();
	}

	/**
	 * Sets only accNo, systemType and webRedirectUrl. orderId and productName stay null until
	 * their setters are called, so callers must set them separately before use.
	 */
	public UnionPayReqVO(String accNo, String systemType,
			String webRedirectUrl) {
		super();
		this.accNo = accNo;
		this.systemType = systemType;
		this.webRedirectUrl = webRedirectUrl;
	}

	public String getOrderId() {
        return orderId;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getWebRedirectUrl() {
        return webRedirectUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setWebRedirectUrl(String webRedirectUrl) {
        this.webRedirectUrl = webRedirectUrl;
    }



}
