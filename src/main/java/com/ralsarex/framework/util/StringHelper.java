package com.ralsarex.framework.util;

/**
 * 字符串工具，同 {@link StringUtils}
 */
public class StringHelper extends StringUtils {
}
