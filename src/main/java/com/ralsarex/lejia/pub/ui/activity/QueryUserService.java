/*
 * On every start, sends a GET for the user's profile, parses it with GetUserParser and passes the
 * result to UserResultListener. No toast or dialog is shown, and the service is not restarted by
 * the system if it is killed.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.my.dataparser.GetUserParser;

/**
 * <p>
 * Description: 获取用户信息
 */
public class QueryUserService extends Service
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
        GetUserParser userParser = new GetUserParser();
        Request request = new Request();
        request.setUrl("https://api.example/user/v1/rest/users");
        request.setMethod(Request.METHOD_GET);
        request.setParser(userParser);
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowDialog(false);
        executor.setShowToast(false);
        // Each start sends a new request, so starting the service twice fetches the user twice.
        executor.execute(request, new UserResultListener(this));

        return Service.START_NOT_STICKY;
    }

}
