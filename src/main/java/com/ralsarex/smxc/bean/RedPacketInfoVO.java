/*
 * Holds the result of an evaluation reward: a first flag and a code, read only through getters.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 评价后获得红包的信息。
 */
public class RedPacketInfoVO extends BaseBean {
    private boolean first;
    private String code;

    public boolean isFirst() {
        return first;
    }

    public String getCode() {
        return code;
    }
}
