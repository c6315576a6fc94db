/*
 * Main-looper Handler for the activation info page; the activity argument is not kept.
 */
package com.ralsarex.lejia.my;

import android.os.Handler;
import android.os.Looper;

/**
 * 激活说明页的主线程 Handler
 */
class ActivateInfoHandler extends Handler {

	ActivateInfoHandler(ActivateInfoActivity activity) {
		super(Looper.getMainLooper());
	}
}
