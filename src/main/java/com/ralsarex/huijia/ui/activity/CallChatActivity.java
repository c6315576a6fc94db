/*
 * Opens the customer-service chat for the CS_MY group through XiaoNengHelper and finishes at once,
 * so the activity serves only as an entry point.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.a.XiaoNengHelper;
import com.ralsarex.smxc.bean.CustomServiceGroup;

/**
 * 快速定位到指定聊天窗口的Activity
 */
public class CallChatActivity extends HuijiaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XiaoNengHelper.startChat(this, CustomServiceGroup.CS_MY);
		finish();
	}
}
