/*
 * Unchecked error that carries an optional code; the message-only constructor leaves the code
 * null.
 */
package com.ralsarex.framework.exception;

/**
 * 接口返回错误码或调用条件不满足时抛出；code为接口的错误码
 */
public class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String code;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
