package com.ralsarex.framework.db.util;

/**
 * 日期显示，同 {@link TimeFormatter}
 */
public class DateUtils extends TimeFormatter {
}
