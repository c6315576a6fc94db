/*
 * Extends Result with the HTTP status code and status text, and nests ErrorMsg to hold a platform
 * error's code, message and status. The package-private constructor fills its own fields and the
 * inherited json and data fields, so only code in this package builds a Response.
 */
package com.ralsarex.framework.net.fgview;

/**
 * 接口响应：HTTP状态码、解析结果与数据文本
 */
public class Response<T> extends Result<T> {

    private int responseCode;
    private String message;

    /**
     * 平台返回的错误信息，形如 {"code":"...","message":"..."}
     */
    public static class ErrorMsg {

        /**
         * The code is a String, matching the quoted code value in the platform's error JSON.
         */
        private final String code;
        private final String message;
        private final int statusCode;

        public ErrorMsg(String code, String message, int statusCode) {
            this.code = code;
            this.message = message;
            this.statusCode = statusCode;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    Response(int responseCode, String message, String json, T data) {
        this.responseCode = responseCode;
        this.message = message;
        this.json = json;
        this.data = data;
    }

    /**
     * 解析结果，同 {@link #getData()}
     */
    public T getT() {
        return data;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * HTTP状态说明，如"OK"
     */
    public String getMessage() {
        return message;
    }
}
