package com.ralsarex.framework.net.fgview;

/**
 * 数据监听：成功时得到code为0、data为解析结果的 {@link BaseVO}
 */
public interface OnDataListener {

    void onSuccess(Object t);

    /**
     * @param t 失败的请求
     */
    void onFailure(Object t, String errorCode, String error);
}
