/*
 * Reads the environment name stored under debug_env in SharedPrefs, falling back to release.
 */
package com.ralsarex.framework.util;

import com.ralsarex.framework.storage.SharedPrefs;

/**
 * 当前运行环境的名称，未设置时为"release"
 */
public class EnvironmentUtils {

    public static String getEnv() {
        return SharedPrefs.getStringOrDefault("debug_env", "release");
    }
}
