// Stand-in for UnionPay's UPPayAssistEx: the payment service is not rebuilt. Every payment opens
// the stand-in PayActivity, which answers "fail" at once, so nothing is ever paid. No phone-wallet
// (SE) payment is available on this device.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    private static final int REQUEST_CODE = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        startPayByJAR(activity, PayActivity.class, spId, sysProvider, orderInfo, mode);
        return 0;
    }

    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
            String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static int startSEPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode,
            String seType) {
        return startPay(activity, spId, sysProvider, orderInfo, mode);
    }

    public static int getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        // The answer comes later on the main thread, as the real query's does.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, null, "01", "该设备不支持手机Pay");
            }
        });
        return 0;
    }
}
