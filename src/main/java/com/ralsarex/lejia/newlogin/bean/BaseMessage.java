/*
 * Holds a server reply's code and message, both kept as strings. toString prints both values, for
 * example BaseMessage{code='0', message='ok'}.
 */
package com.ralsarex.lejia.newlogin.bean;

import com.ralsarex.lejia.bean.BaseBean;

public class BaseMessage extends BaseBean{
    private String code;
    private String message;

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

    @Override
    public String toString() {
        return "BaseMessage{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
