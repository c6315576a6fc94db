package com.ralsarex.lejia.pay;

import com.umeng.socialize.bean.CallbackConfig;

/**
 * 关注新浪微博的回调：Umeng 不回报结果
 */
class FollowSinaCallback implements CallbackConfig.ICallbackListener {

	FollowSinaCallback(WXPaySuccessActivity activity) {
	}
}
