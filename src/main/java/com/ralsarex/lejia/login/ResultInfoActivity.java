/*
 * Shows a result page whose title, info text and button label come from intent extras, with an
 * optional attribute list handed over through the static pendingAttributes field before launch.
 * The "data" extra is kept in a field, and the button goes to ApplyClickListener, which holds this
 * activity.
 */
package com.ralsarex.lejia.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.view.FramedAttributeListView;

import java.util.ArrayList;

/**
 * 结果信息页面，显示相关信息
 *
 */
public class ResultInfoActivity extends VehicleActivity {
   TextView infoView;
    Button applyButton;
    String data = null;
    Intent intent = null;
    FramedAttributeListView attributeList;
    /**
     * Filled by the launching code before this screen starts; null means no attribute rows are
     * shown.
     */
    public static ArrayList<Pair<CharSequence, CharSequence>> pendingAttributes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fi_activity_reset_pwd_result);
        super.initTop();
        // Replaced a few lines later by the "title" extra.
        setTitle("重置成功");
        bindViews();

        intent = getIntent();
        data = intent.getStringExtra("data");
        String title = intent.getStringExtra("title");
        setTitle(title);
        String info = intent.getStringExtra("result_info");
        infoView.setText(info);
        String applyText = getIntent().getStringExtra("text_apply");
        // Only a non-empty label replaces the button text from the layout.
        if (applyText != null && !TextUtils.isEmpty(applyText)) {
            applyButton.setText(applyText);
        }
        applyButton.setOnClickListener(new ApplyClickListener(this));

        if (pendingAttributes != null) {
            // Values are right-aligned before the list is filled.
            attributeList.setValueRight(true);
            attributeList.setDataList(pendingAttributes);
        }

    }

    public void bindViews() {
        infoView = (TextView) findViewById(R.id.tv_info);
        applyButton = (Button) findViewById(R.id.btn_apply);
        attributeList = (FramedAttributeListView) findViewById(R.id.flv_attr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here so a later launch that sets nothing does not show the previous rows.
        pendingAttributes = null;
    }

}
