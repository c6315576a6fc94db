/*
 * Final screen after a referrer code is accepted. It shows the code passed in the "name" extra in
 * upper case. Leaving through either the back view or the hardware back key posts a RecommendEvent
 * and then finishes, so the other referrer screens that subscribe to that event can close too.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RecommendEvent;
import com.ralsarex.huijia.pub.BusProvider;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 推荐人  绑定码输入成功页面
 */
public class RecommendFinallyResultActivity extends HuijiaActivity {
    @Bind(R.id.tv_input)
    TextView tv_input;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend__finally_result);
        tv_input=(TextView) findViewById(R.id.tv_input);
        keyword = this.getIntent().getStringExtra("name");
        // With no "name" extra, or an empty one, tv_input keeps its layout text.
        if (!TextUtils.isEmpty(keyword)) {
            String  string=keyword.toUpperCase();
            tv_input.setText(string);
        }
    }
    @OnClick(R.id.back)
    public void onClick() {
        BusProvider.getInstance().post(new RecommendEvent());
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                BusProvider.getInstance().post(new RecommendEvent());
                finish();
                handled = true;
                break;
            default:   // 相当于else
                break;
        }
        return handled;


    }

}
