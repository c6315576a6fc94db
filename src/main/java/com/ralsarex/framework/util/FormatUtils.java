package com.ralsarex.framework.util;

/**
 * 显示格式，同 {@link AmountFormatter}
 */
public class FormatUtils extends AmountFormatter {
}
