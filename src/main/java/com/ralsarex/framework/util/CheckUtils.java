package com.ralsarex.framework.util;

/**
 * 输入校验，同 {@link ValidateUtils}
 */
public class CheckUtils extends ValidateUtils {
}
