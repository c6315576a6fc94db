/*
 * Fetches the user's car list on every start with a GET. The response is parsed by CarQuerryParser
 * and handed to CarsResultListener, with no toast or dialog. onCreate loads a CarInfoHolder from
 * application storage before any start command runs. saveCredentials writes a GPS id and type into
 * that holder and persists it, so it depends on onCreate having run.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.my.dataparser.CarQuerryParser;
import com.ralsarex.lejia.pub.utils.CarInfoHolder;

import java.util.HashMap;

/**
 * <p>
 * Description: 获取车辆列表
 */
public class QueryCarList extends Service
{

    /**
     * Set and loaded in onCreate; it is null before then, so saveCredentials must not be called
     * earlier.
     */
    CarInfoHolder carInfoHolder;

    protected void saveCredentials(String gpsid, String gpsType)
    {
        carInfoHolder.gpsId = gpsid;
        carInfoHolder.gpsType = gpsType;
        // The application context is used for persistence, so the save does not hold on to the
        // service itself.
        carInfoHolder.save(this.getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        carInfoHolder = CarInfoHolder.getInstance();
        carInfoHolder.load(this.getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Request query = new Request();
        query.setMethod(Request.METHOD_GET);
        query.setParser(new CarQuerryParser());

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "0");
        // Page 0 with a size of Integer.MAX_VALUE (2147483647) asks for the whole list in one
        // response, as far as the server honours the size.
        params.put("size", String.valueOf(Integer.MAX_VALUE));
        query.setUrl("https://api.example/user/v1/rest/cars");
        query.setParams(params);
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowToast(false);
        executor.setShowDialog(false);
        executor.execute(query, new CarsResultListener(this));

        // If the process is killed, the service is not restarted until it is started again.
        return Service.START_NOT_STICKY;
    }
}
