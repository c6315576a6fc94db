package com.ralsarex.framework.util;

/**
 * 价格显示，同 {@link AmountFormatter}
 */
public class PriceUtils extends AmountFormatter {
}
