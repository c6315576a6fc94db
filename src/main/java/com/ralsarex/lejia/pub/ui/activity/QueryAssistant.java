/*
 * On every start, sends a GET for floating guide data and passes the parsed result to
 * BuoyResultListener. No toast or dialog is shown, and the sticky return lets the system restart
 * the service after killing it.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;

/**
 * <p>
 * Description: 查询浮动引导
 */
public class QueryAssistant extends Service
{

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Request queryAssistant = new Request();
        queryAssistant.setMethod(Request.METHOD_GET);
        queryAssistant.setParser(new BuoyResponseParser(this));
        queryAssistant.setUrl("https://api.example/user/v1/rest/getBuoy?source=2&version=v1.0.0");
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowToast(false);
        executor.setShowDialog(false);
        // Each onStartCommand sends a fresh request, so repeated starts send repeated queries.
        executor.execute(queryAssistant, new BuoyResultListener(this));

        // 当系统资源不够用了，直接kill此service需要让系统重新启动，以至于service可以重新被启动
        return Service.START_STICKY;
    }
}
