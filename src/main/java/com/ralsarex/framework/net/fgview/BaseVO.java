/*
 * Immutable wrapper of code, message and data; RequestExecutor builds it with code 0 and the
 * parsed data when a request succeeds for an OnDataListener.
 */
package com.ralsarex.framework.net.fgview;

/**
 * 结果包装：code为0表示成功，data为解析结果
 */
public class BaseVO {

    private final int code;
    private final String message;
    private final Object data;

    public BaseVO(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
