/*
 * Holds three int result codes as public static final constants, compared by value.
 */
package com.ralsarex.huijia.callback;

public class ResultCodes {

    public static final int CODE_666 = 666;
    public static final int CODE_888 = 888;
    public static final int CODE_111 = 111;
}
