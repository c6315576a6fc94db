package com.ralsarex.resources;

import com.umeng.socialize.bean.CallbackConfig;

/**
 * 分享结果监听
 */
public interface ShareListener extends CallbackConfig.ICallbackListener {
}
