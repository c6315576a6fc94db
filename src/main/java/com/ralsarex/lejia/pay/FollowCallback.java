package com.ralsarex.lejia.pay;

import com.umeng.socialize.bean.CallbackConfig;

/**
 * 关注新浪微博的回调：Umeng 不回报结果
 */
class FollowCallback implements CallbackConfig.ICallbackListener {

	FollowCallback(PaySuccessActivity activity) {
	}
}
