package com.ralsarex.huijia.callback;

/** H5页面地址 */
public class H5Urls {

    /** e代驾线上地址 */
    public static final String edaijiaUrl = "http://h5.edaijia.cn/newapp/index.html?from=EDAIJIA_FROM_ID&os=android&lng=%s&lat=%s";
    /** e代驾测试地址 */
    public static final String edaijiaTestUrl = "http://h5.d.edaijia.cn/newapp/index.html?from=test&os=android&lng=%s&lat=%s";
}
