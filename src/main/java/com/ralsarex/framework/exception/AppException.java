/*
 * Checked exception, so callers must catch or declare it.
 */
package com.ralsarex.framework.exception;

/**
 * 应用内可预期的异常，调用方须处理
 */
public class AppException extends Exception {

    private static final long serialVersionUID = 1L;

    public AppException(String message) {
        super(message);
    }
}
