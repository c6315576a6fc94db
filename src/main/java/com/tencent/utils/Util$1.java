/*
 * Runs on its own thread to send the stored bundle as a GET request through HttpUtils.openUrl2,
 * keeping that network call off the caller's thread.
 */
package com.tencent.utils;

import android.content.Context;
import android.os.Bundle;

final class Util$1 extends Thread {
    final Context context;
    final Bundle bundle;

    Util$1(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        try {
            HttpUtils.openUrl2(this.context, "http://cgi.qplus.com/report/report", "GET", this.bundle);
        }
        catch (Exception e) {
            // Failures are only printed, and the caller is never told.
            e.printStackTrace();
        }
    }
}
