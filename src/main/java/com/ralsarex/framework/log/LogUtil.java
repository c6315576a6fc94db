package com.ralsarex.framework.log;

import com.ralsarex.framework.util.Logger;

/**
 * 日志工具，同 {@link Logger}
 */
public class LogUtil extends Logger {
}
