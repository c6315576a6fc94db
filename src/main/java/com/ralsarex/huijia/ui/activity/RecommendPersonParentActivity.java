/*
 * Parent screen that hosts the referrer QR-scan activity and the manual code-input activity as two
 * tabs of a TabHost. Custom tab views under the host act as the buttons. Clicking one recolours
 * both tabs, red for the chosen one and grey for the other, and switches the TabHost to the
 * matching index. The scan tab is shown first, and a RecommendEvent closes the whole screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RecommendEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐人二维码扫描与绑定码输入的父  页面
 */
public class RecommendPersonParentActivity extends TabActivity implements View.OnClickListener{
    TabHost tabHost = null;


    LinearLayout scanTab ;
    ImageView scanTabIcon;

    TextView scanTabText;
    LinearLayout inputTab ;
    ImageView inputTabIcon;

    TextView inputTabText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_person_parent);
        // setup() is called on the TabHost before any tab is added.
        tabHost = this.getTabHost();
        tabHost.setup();
        scanTab = (LinearLayout)findViewById(R.id.tab_scan);
        scanTabIcon = (ImageView)findViewById(R.id.iv_tab_scan);
        scanTabText = (TextView)findViewById(R.id.tv_tab_scan);
        inputTab = (LinearLayout)findViewById(R.id.tab_input);
        inputTabIcon = (ImageView)findViewById(R.id.iv_tab_input);
        inputTabText = (TextView)findViewById(R.id.tv_tab_input);
        // Add order fixes the indices: scan is tab 0 and input is tab 1, which setTabOnclickEffect
        // relies on.
        addTab("1", RecommendPersonScanActivity.class);//要跳转到的本地activity
        addTab("2", RecommendPersonInputActivity.class);
        tabHost.setCurrentTab(0);
        scanTab.setOnClickListener(this);
        inputTab.setOnClickListener(this);

    }
    //向tabhost添加一个页面
    private void addTab(String labelId, Class<?> c){
        TabHost.TabSpec spec = tabHost.newTabSpec(labelId);
        spec.setIndicator(labelId);
        Intent intent = new Intent(this, c);// 给tabhost 附加要跳转的界面
        this.overridePendingTransition(android.R.anim.slide_in_left ,android.R.anim.slide_out_right);
        spec.setContent(intent);//  把处理后的内容给tabhost，参数类型是Intent等
        tabHost.addTab(spec);

    }
    /**
     * Views other than the two tab ids fall through and change nothing.
     */
    public void setTabOnclickEffect(View view) {
        switch (view.getId()) {
            case R.id.tab_scan:
                scanTabIcon.setBackgroundResource(R.drawable.iv_scan_red);
                scanTabText.setTextColor(Color.parseColor("#f13f2f"));
                inputTabIcon.setBackgroundResource(R.drawable.iv_input_gray);
                inputTabText.setTextColor(getResources().getColor(R.color.line));
                tabHost.setCurrentTab(0);
                break;
            case R.id.tab_input:
                inputTabIcon.setBackgroundResource(R.drawable.iv_input_red);
                inputTabText.setTextColor(Color.parseColor("#f13f2f"));
                scanTabIcon.setBackgroundResource(R.drawable.iv_scan_gray);
                scanTabText.setTextColor(getResources().getColor(R.color.line));
                tabHost.setCurrentTab(1);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_scan:
                setTabOnclickEffect(v);
                break;
            case R.id.tab_input:
                setTabOnclickEffect(v);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(RecommendEvent event){
        finish();
    }
}
