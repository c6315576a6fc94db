/*
 * Callbacks for the stages of one request, typed by that request's result type T. Every method has
 * an empty default body, so an implementation overrides only the events it reacts to.
 */
package com.ralsarex.framework.net.fgview;

/**
 * 请求过程监听，均在主线程调用；只需实现关心的方法。
 * 失败时只调用一次：平台返回错误为onError，网络错误与解析错误为onFailure，用户取消为onCancelled。
 */
public interface RequestListener<T> {

    default void onStart(Request<T> request) {
    }

    default void onSuccess(Request<T> request, Response<T> response) {
    }

    default void onResponse(Request<T> request, Response<T> response) {
    }

    /**
     * 收到响应时的HTTP状态码
     */
    default void onStatusCode(Request<T> request, int status) {
    }

    default void onError(Request<T> request, RequestError error) {
    }

    /**
     * @param type 失败类型，见 {@link RequestError} 的常量
     */
    default void onFailure(Request<T> request, int type) {
    }

    default void onCancelled(Request<T> request) {
    }
}
