/*
 * Shows the app version on the About screen and opens two hidden paths. A logo tap within two
 * seconds of a recorded tap shows a dialog with version name, code and channel. The eighth tap on
 * the app-info row starts the debug page. switchCount and the listener's own time and dialog
 * fields carry the state between taps.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;

/**
 * 私達についてのActivity
 */
public class AboutActivity extends HuijiaActivity {

    @Bind(R.id.tv_app_version)
    TextView tv_app_version;
    @Bind(R.id.iv_logo)
    View iv_logo;

    /**
     * アプリ情報のクリック回数
     */
    int switchCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        tv_app_version.setText(AndroidUtils.getVersionName());
        iv_logo.setOnClickListener(new View.OnClickListener() {

            /**
             * 前回クリックの時刻
             */
            private long lastClickTime = 0;

            // Created on the first qualifying tap and reused for every later one.
            private AlertDialog dialog;

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The window is measured from lastClickTime, which is set only by a tap outside
                // the window. Taps at 0 s and 1.5 s show the dialog, while a tap at 3 s just
                // starts a new window.
                if (System.currentTimeMillis() - lastClickTime <= 2000) {
                    if (dialog == null) {
                        dialog = new AlertDialog(getContext());
                    }
                    dialog.hideButtons();
                    dialog.showMessage("当前版本：" + AndroidUtils.getVersionName() + "." +
                            AndroidUtils.getVersionCode() + "\n渠道：" +
                            HuijiaApplication.getInstance().getChannel());
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
            }
        });
    }

    @OnClick(R.id.ll_app_info)
    public void switchMode() {
        // The post-increment compares the old count, so the page opens on the eighth tap (count
        // 7). Later taps push the count past 7 and never open it again.
        if (switchCount++ == 7) {
            startPage(DebugActivity.class);
        }
    }
}
