/*
 * Unchecked exception carrying only a message, for misuse of framework components.
 */
package com.ralsarex.framework.exception;

/**
 * 框架组件用法错误时抛出
 */
public class FrameworkException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public FrameworkException(String message) {
        super(message);
    }
}
