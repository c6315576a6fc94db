/*
 * Holds one string code from an SMS verification result, null until set.
 */
package com.ralsarex.huijia.bean;

/**
 * 短信验证结果
 */
public class MsgCodeVO extends BaseBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
