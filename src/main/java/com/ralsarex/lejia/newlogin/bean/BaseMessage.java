package com.ralsarex.lejia.newlogin.bean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * Target type of LoginAndRegisterBaseMessagePareser, holding code and message strings.
 */
public class BaseMessage extends BaseBean{
    private String code;
    private String message;


    @Override
    public String toString() {
        return "BaseMessage{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
