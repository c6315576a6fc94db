/*
 * Runs on the main looper and updates AllServiceActivity's shared flags from messages. What 1
 * turns editMode on and marks the page changed, ServiceAdapter.MSG_EXCHANGED only marks it
 * changed, and any other code is ignored.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralsarex.lejia.home.ui.activity.adapter.ServiceAdapter;

/**
 * 全部服务页的消息：1 为开始移动一项（移动结束前不再接受移动），2 为拖动排序；两者都记为已修改
 */
class MyHandler extends Handler {

	private final AllServiceActivity activity;

	MyHandler(AllServiceActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.editMode = true;
			activity.changed = true;
			break;
		case ServiceAdapter.MSG_EXCHANGED:
			activity.changed = true;
			break;
		default:
			break;
		}
	}
}
