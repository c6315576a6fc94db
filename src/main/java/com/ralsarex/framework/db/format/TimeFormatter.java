package com.ralsarex.framework.db.format;

/**
 * 日期与时长的显示，同 {@link com.ralsarex.framework.db.util.TimeFormatter}
 */
public class TimeFormatter extends com.ralsarex.framework.db.util.TimeFormatter {
}
