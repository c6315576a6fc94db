package com.ralsarex.lejia.pay;

import com.umeng.socialize.bean.CallbackConfig;

/**
 * 分享面板与关注微博的回调：Umeng 只有面板，不回报结果
 */
class ShareCallbackListener implements CallbackConfig.ICallbackListener {
}
