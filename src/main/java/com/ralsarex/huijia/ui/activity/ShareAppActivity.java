/*
 * Screen with a single button that opens the share flow for an app download link.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.resources.ShareHelper;

public class ShareAppActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
    }

    @OnClick(R.id.btn_share_app)
    public void shareApp() {
        // The shared content is fixed: every tap shares the same title, message and link, and the
        // last argument is empty.
        ShareHelper.with(this).shareLink("示例车服",
                                           "环保低碳，从改变洗车习惯开始！示例车服上门服务为您省时、省力、省钱！",
                                           "http://download.example/app",
                                           "");


    }

}
