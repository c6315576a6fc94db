package com.ralsarex.framework.util;

/**
 * 日志工具，同 {@link Logger}
 */
public class LogUtils extends Logger {
}
