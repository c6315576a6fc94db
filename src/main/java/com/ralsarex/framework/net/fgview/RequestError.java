/*
 * Read-only description of a failed request. It holds a failure type from the constants here, the
 * HTTP status when a response arrived, a user-facing message, and any platform error body.
 * Instances are built only inside this package, from the executor's outcome.
 */
package com.ralsarex.framework.net.fgview;

/**
 * 请求失败的原因
 */
public class RequestError {

    /** 没有可用网络 */
    public static final int NETWORK_UNAVAILABLE = 9000;
    /** 请求参数不对（地址、请求体无法组成请求） */
    public static final int INVALID_REQUEST = 9001;
    /** 平台返回错误状态 */
    public static final int SERVER_ERROR = 9002;
    /** 连接失败或超时 */
    public static final int CONNECTION_FAILED = 9003;
    /** 平台数据格式不对或解析出错 */
    public static final int PARSE_ERROR = 9004;

    private final int code;
    private final int statusCode;
    /**
     * May be null when the error was built without a context and the platform gave no message.
     */
    private final String message;
    private final Response.ErrorMsg errorMsg;

    RequestError(int code, int statusCode, String message, Response.ErrorMsg errorMsg) {
        this.code = code;
        this.statusCode = statusCode;
        this.message = message;
        this.errorMsg = errorMsg;
    }

    /**
     * 失败类型，见本类常量
     */
    public int getCode() {
        return code;
    }

    /**
     * HTTP状态码，未收到响应时为0
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * 给用户看的说明：平台给出的信息，没有时为按失败类型的提示
     */
    public String getMessage() {
        return message;
    }

    /**
     * 平台返回的错误信息，没有时为null
     */
    public Response.ErrorMsg getErrorMsg() {
        return errorMsg;
    }
}
