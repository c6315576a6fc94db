/*
 * Holds a parsed value and the text it was parsed from; subclasses such as Response assign both
 * protected fields directly.
 */
package com.ralsarex.framework.net.fgview;

/**
 * 请求结果：解析得到的数据和解析前的数据文本
 */
public class Result<T> {

    protected T data;
    protected String json;

    public T getData() {
        return data;
    }

    /**
     * 交给解析器的数据文本，可缓存后再用同一解析器解析
     */
    public String getJson() {
        return json;
    }
}
