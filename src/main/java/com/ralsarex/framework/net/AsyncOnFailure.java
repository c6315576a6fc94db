package com.ralsarex.framework.net;

/**
 * 请求失败的回调，在主线程调用
 */
public interface AsyncOnFailure {

    /**
     * @param rspType HTTP状态码，未收到响应时为0
     */
    void onFailure(int rspType, String failureMsg);
}
