/*
 * Checked exception a parser throws when response data is missing or malformed.
 */
package com.ralsarex.framework.net.exception;

/**
 * 响应数据缺失或格式不对，解析器无法得到结果
 */
public class DataException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataException(String message) {
        super(message);
    }
}
