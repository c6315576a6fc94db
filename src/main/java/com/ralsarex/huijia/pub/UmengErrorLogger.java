/*
 * Forwards log calls above DEBUG to Umeng's MobclickAgent.reportError as the throwable only,
 * without sending the tag or message.
 */
package com.ralsarex.huijia.pub;

import android.util.Log;

import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;

public class UmengErrorLogger extends Logger.LogWriter {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        switch(priority) {
            case Log.VERBOSE :
            case Log.DEBUG :

                break;
            // Every priority other than VERBOSE and DEBUG, such as INFO, WARN or ERROR, is
            // reported.
            default:
                com.umeng.analytics.MobclickAgent.reportError(HuijiaApplication.getInstance(), t);
        }

    }
}
