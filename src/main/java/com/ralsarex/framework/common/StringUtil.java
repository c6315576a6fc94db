/*
 * Adds isNotEmpty, the plain negation of the inherited isEmpty, to StringUtils.
 */
package com.ralsarex.framework.common;

import com.ralsarex.framework.util.StringUtils;

/**
 * 字符串工具，同 {@link StringUtils}
 */
public class StringUtil extends StringUtils {

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
