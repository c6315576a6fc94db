/*
 * On every start, sends a GET asking whether red-envelope marketing info is available. The
 * response is parsed by GetRedEnvelope and passed to RedEnvelopeResultListener, with no toast or
 * dialog. The service is not restarted by the system if it is killed.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.home.ui.activity.dataparser.GetRedEnvelope;

/**
 * <p>
 * Description: 查询是否有红包
 */
public class QueryRedEnvelope extends Service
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
        // The executor is configured before the request is built; only the final execute call
        // sends anything.
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowToast(false);
        executor.setShowDialog(false);

        Request queryRedEnvelope = new Request();
        queryRedEnvelope.setUrl("https://api.example/user/v1/rest/marketing/info");
        queryRedEnvelope.setMethod(Request.METHOD_GET);
        queryRedEnvelope.setPriority(2);
        queryRedEnvelope.setParser(new GetRedEnvelope());
        executor.execute(queryRedEnvelope, new RedEnvelopeResultListener(this));
        return Service.START_NOT_STICKY;
    }
}
