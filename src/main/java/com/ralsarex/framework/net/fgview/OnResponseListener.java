/*
 * Result callbacks for Action. Each delivered request ends in exactly one of these four, chosen by
 * success, parse failure, a platform error message, or any other failure.
 */
package com.ralsarex.framework.net.fgview;

/**
 * {@link Action} 的结果监听，均在主线程调用
 */
public interface OnResponseListener<T> {

    void onResponseFinished(Request<T> request, Response<T> response);

    /**
     * 响应数据无法解析
     */
    void onResponseDataError(Request<T> request);

    /**
     * 连接失败或平台返回错误状态；errorCode为{@link RequestError}的错误码
     */
    void onResponseConnectionError(Request<T> request, int errorCode);

    /**
     * 平台返回了错误信息
     */
    void onResponseFzzError(Request<T> request, Response.ErrorMsg errorMsg);
}
