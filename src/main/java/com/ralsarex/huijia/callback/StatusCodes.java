/*
 * Holds four status codes as strings, so they match text such as "90", not the int 90.
 */
package com.ralsarex.huijia.callback;

public interface StatusCodes {

    String code90 = "90";
    String code92 = "92";
    String code95 = "95";
    String codeZero = "0";
}
