// Stand-in for RxPermissions (RxJava 1): asks Android for permissions when subscribed and emits
// true if all are granted, false otherwise. The context must be the asking Activity.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {

    private final Activity activity;

    private RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions((Activity) context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                RxPermissionsFragment.request(activity, permissions, new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(boolean granted) {
                        subscriber.onNext(granted);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }
}
