package com.ralsarex.lejia.pay;

import com.umeng.socialize.bean.CallbackConfig;

/**
 * 分享面板的回调：Umeng 分享只有面板，不回报结果
 */
class ShareListener implements CallbackConfig.ICallbackListener {

	ShareListener(WXPaySuccessActivity activity) {
	}
}
