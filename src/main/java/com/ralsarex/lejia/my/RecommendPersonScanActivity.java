/*
 * Screen for scanning a code. onCreate sets the layout and title and looks up the embedded
 * ReQrqodeScanFragment. sendScanResult hands a non-empty result to a ScanHandler as a message with
 * what = 1, carrying the text under the key "scan_num".
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.my.qrcode.ReQrqodeScanFragment;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 说明：扫一扫
 */
public class RecommendPersonScanActivity extends VehicleActivity {
    /**
     * rootLayout 布局变量
     */
    private LinearLayout rootLayout;
    /**
     * scanFragment 扫描二维码
     */
    private ReQrqodeScanFragment scanFragment;
    /**
     * Receives the messages built in sendScanResult. It is constructed with this activity as its
     * only argument.
     */
    Handler handler = new ScanHandler(RecommendPersonScanActivity.this);

    /**
     * sendScanResult 这里扫码成功后，做的操作
     * @param str
     */
    public void sendScanResult(String str) {
        // Results that StringUtils.isEmpty rejects are dropped with no message and no feedback to
        // the user.
        if (!StringUtils.isEmpty(str)) {
            Message msg = new Message();
            msg.what = 1;
            Bundle data = new Bundle();
            data.putString("scan_num", str);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lejia_recommend_person_scan);
        super.initTop();
        setTitle(getResources().getString(R.string.title_Recommend_person_scanActivity));
        rootLayout = (LinearLayout) findViewById(R.id.rl_root_layout);
        // The lookup runs after setContentView, so the layout holding reqrcode_scan is already in
        // place.
        scanFragment = (ReQrqodeScanFragment) getSupportFragmentManager()
                .findFragmentById(R.id.reqrcode_scan);
    }
}
