/*
 * A code and its reason text, exposed through getters only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 取消订单的原因。
 */
public class CancelReasonVO extends BaseBean {
    private String code;
    private String reason;

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
