/*
 * Unchecked exception that carries only a message, with no cause or code.
 */
package com.ralsarex.framework.exception;

/**
 * 应用内的运行时异常，表示调用方用错
 */
public class AppRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AppRuntimeException(String message) {
        super(message);
    }
}
