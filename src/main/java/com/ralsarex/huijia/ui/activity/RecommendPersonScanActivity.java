package com.ralsarex.huijia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import c.d.c_2;
import c.d.o;
import c.d_2;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RecommendEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.QrqodeScanFragment;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zbar.lib.c.g;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐人  二维码扫描页面
 */
public class RecommendPersonScanActivity extends HuijiaActivity implements g {

    private QrqodeScanFragment scanFragment;

    private LinearLayout scanContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_person_scan);

        // The camera permission is requested at start. The scan fragment is looked up only when
        // the permission is granted. Otherwise a toast asks for it, and scanFragment stays null.
        RxPermissions.a(this).c(Manifest.permission.CAMERA)
                .g(new c_2<Boolean>() {
                    @Override
                    public void call(Boolean hasPermission) {
                        if (hasPermission) {
                            scanFragment = (QrqodeScanFragment) getSupportFragmentManager().findFragmentById(R.id.reqrcode_scan);
                        } else {
                            ToastUtils.show("缺少权限，请允许应用打开摄像头");
                        }
                    }
                });
    }

    //获取到二维码扫描结果结果
    @Override
    public void a(String result) {
        // Null or empty results are ignored. Any other result is put under "name" in an Intent for
        // RecommendPersonScanResultActivity, which is then opened.
        if (!TextUtils.isEmpty(result))
            d_2.a(result).r(new o<String, Intent>() {
                @Override
                public Intent call(String result) {
                    Intent intent = new Intent();
                    intent.setClass(RecommendPersonScanActivity.this, RecommendPersonScanResultActivity.class);

                    intent.putExtra("name", result);
                    return intent;
                }
            }).g(new c_2<Intent>() {
                @Override
                public void call(Intent intent) {

                    openActivity(intent);

                }
            });
    }

    @Subscribe
    public void onEvent(RecommendEvent event){
        // Closes this screen when the recommend flow ends.
        finish();
    }

}
