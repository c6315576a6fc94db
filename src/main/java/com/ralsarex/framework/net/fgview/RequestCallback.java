package com.ralsarex.framework.net.fgview;

/**
 * 请求结果回调，均在主线程调用
 */
public interface RequestCallback<T> {

    /**
     * 请求成功，response中为解析结果
     */
    void onSuccess(Request<T> request, Response<T> response);

    /**
     * 平台返回错误（带错误信息的非2xx响应）
     */
    void onFailure(Request<T> request, RequestError error);

    /**
     * 响应数据无法解析
     */
    void onParseError(Request<T> request);

    /**
     * 网络或请求本身出错，errorCode见 {@link RequestError} 的常量
     */
    void onError(Request<T> request, int errorCode);
}
