package com.ralsarex.lejia.pub.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 
 *  功能说明： 微信通信实体类。
 *  
 */
public class WXEntryActivity extends WXCallbackActivity {

}
