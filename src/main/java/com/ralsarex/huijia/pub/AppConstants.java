package com.ralsarex.huijia.pub;

/**
 * 应用常量
 */
public class AppConstants {

    // 接口的 appId，与请求头中的 appId 相同
    public static final String APP_ID = "YOUR_APP_ID";
}
