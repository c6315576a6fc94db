/*
 * QR-code screen for referrer codes. onCreate asks for the camera permission through RxPermissions
 * and, once granted, takes the scan fragment declared in the layout. Scan results arrive through
 * the ScanCallBack interface. A non-empty result is placed in the "name" extra and opens
 * RecommendPersonScanResultActivity, where the user can edit and confirm it. A RecommendEvent
 * finishes this screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RecommendEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.QrqodeScanFragment;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zbar.lib.scan.ScanCallBack;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐人  二维码扫描页面
 */
public class RecommendPersonScanActivity extends HuijiaActivity implements ScanCallBack {

    private QrqodeScanFragment scanFragment;

    private LinearLayout scanContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_person_scan);

        // The callback runs once the user answers the permission request. scanFragment stays null
        // until permission is granted.
        RxPermissions.getInstance(this).request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasPermission) {
                        if (hasPermission) {
                            scanFragment = (QrqodeScanFragment) getSupportFragmentManager().findFragmentById(R.id.reqrcode_scan);
                        } else {
                            // On denial only a toast is shown. Nothing in this class requests
                            // again.
                            ToastUtils.show("缺少权限，请允许应用打开摄像头");
                        }
                    }
                });
    }

    //获取到二维码扫描结果结果
    @Override
    public void onScanResult(String result) {
        // A null or empty scan result is ignored and no screen opens.
        if (!TextUtils.isEmpty(result))
            Observable.just(result).map(new Func1<String, Intent>() {
                @Override
                public Intent call(String result) {
                    Intent intent = new Intent();
                    intent.setClass(RecommendPersonScanActivity.this, RecommendPersonScanResultActivity.class);

                    intent.putExtra("name", result);
                    return intent;
                }
            }).subscribe(new Action1<Intent>() {
                @Override
                public void call(Intent intent) {

                    startIntent(intent);

                }
            });
    }

    @Subscribe
    public void onEvent(RecommendEvent event){
        finish();
    }

}
