/*
 * Sends text events and exceptions to the analytics agent's error reporting, appending the
 * signed-in user's phone to event text and ignoring empty events.
 */
package com.ralsarex.huijia.api;

import android.content.Context;
import android.text.TextUtils;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.User;
import com.umeng.analytics.MobclickAgent;

/**
 * 自定义异常事件上报
 */

public class ErrorReporter {

    public static void reportEvent(Context context, String eventId) {
        if (!TextUtils.isEmpty(eventId)) {
            User user = HuijiaApplication.getInstance().getCurrentUser();
            // The phone is appended with no separator: event "E" for a user with phone "P" is sent
            // as "EP".
            MobclickAgent.reportError(context, user != null ? eventId + user.getPhone() : eventId);
        }
    }

    public static void reportException(Context context, Throwable e) {
        MobclickAgent.reportError(context, e);
    }
}
