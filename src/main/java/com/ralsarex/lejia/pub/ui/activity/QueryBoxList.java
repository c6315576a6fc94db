/*
 * On every start, sends a GET for the box (terminal) list and hands the parsed result to
 * TerminalsResultListener, with no toast or dialog. The service is not restarted by the system if
 * it is killed.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.heixiazi.dataparser.response.TerminalsResponseParser;

/**
 * <p>
 * Description: 获取盒子列表
 */
public class QueryBoxList extends Service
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
        Request request = new Request();
        request.setUrl("https://api.example/user/v1/rest/terminals");
        request.setMethod(Request.METHOD_GET);
        request.setPriority(2);
        request.setParser(new TerminalsResponseParser());
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowToast(false);
        executor.setShowDialog(false);
        executor.execute(request, new TerminalsResultListener(this));
        // If the process is killed, the service stays stopped until something starts it again,
        // unlike the sticky QueryAssistant.
        return Service.START_NOT_STICKY;
    }
}
