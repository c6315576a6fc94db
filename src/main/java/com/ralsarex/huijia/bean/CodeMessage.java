/*
 * Holds a response's status code, message and an extra value, all three as plain strings.
 */
package com.ralsarex.huijia.bean;

/**
 * 接口返回的状态码和消息；出错时的响应体也是此格式
 */
public class CodeMessage extends BaseBean {

    /**
     * Compare this as a string: 0000 keeps its leading zeros, which an int would lose.
     */
    private String code; // 状态码，0000 为成功
    private String message; // 提示信息
    private String val; // 附带值，如登录凭证

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
