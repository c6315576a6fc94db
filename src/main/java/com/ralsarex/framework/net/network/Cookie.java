/*
 * Immutable, serializable name/value pair; parse builds one from a Set-Cookie header so that
 * FGNetwork can store it by name.
 */
package com.ralsarex.framework.net.network;

import java.io.Serializable;

/**
 * 服务端下发的一条Cookie
 */
public class Cookie implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String value;

    public Cookie(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * 解析Set-Cookie头中的第一段"name=value"，格式不对时为null
     */
    public static Cookie parse(String setCookie) {
        if (setCookie == null) {
            return null;
        }
        // Attributes after the first ';' are dropped, so "sid=abc; Path=/" gives name "sid" and
        // value "abc".
        String pair = setCookie.split(";", 2)[0];
        int eq = pair.indexOf('=');
        // A result of -1 means there is no '=' and 0 means the name is empty; both give null,
        // while "sid=" still yields an empty value.
        if (eq <= 0) {
            return null;
        }
        return new Cookie(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
    }
}
