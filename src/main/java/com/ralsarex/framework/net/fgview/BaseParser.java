package com.ralsarex.framework.net.fgview;

/**
 * 响应解析器，同 {@link ResponseParser}
 */
public abstract class BaseParser<T> extends ResponseParser<T> {
}
