package com.ralsarex.huijia.api;

import android.content.Context;
import android.text.TextUtils;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.User;
import com.umeng.a.c_2;

/**
 * 自定义异常事件上报
 */

public class ErrorReporter {

    public static void reportEvent(Context context, String eventId) {
        // Null or empty ids are ignored. With a logged-in user, the phone number is appended to
        // the id.
        if (!TextUtils.isEmpty(eventId)) {
            User user = HuijiaApplication.getInstance().getUser();
            c_2.b(context, user != null ? eventId + user.getPhone() : eventId);
        }
    }

    public static void reportException(Context context, Throwable e) {
        c_2.a(context, e);
    }
}
