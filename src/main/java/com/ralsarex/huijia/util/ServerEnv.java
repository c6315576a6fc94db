/*
 * Reports whether HostUtils currently points at one fixed host:port string, by exact match.
 */
package com.ralsarex.huijia.util;

import com.ralsarex.framework.util.HostUtils;

public class ServerEnv {
    public static boolean isTestServer() {
        String ip = HostUtils.getHost();
        return "10.21.0.110:8080".equals(ip);
    }
}
