/*
 * Shows the success screen after a wash card is activated or an oil card is added. The
 * "active_tag" extra chooses which. The amount comes from the "active_money" int extra, with 0 if
 * absent. For "wash", the amount is also added to the cached user wash-card balance. The look
 * button opens the matching list screen and finishes this one.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * <p>
 * 描述：洗车卡激活或输入成功页面
 * </p>
 */
public class WashCardActiveSuccessActivity extends VehicleActivity implements View.OnClickListener {

    private TextView descText, resultText;

    private Button lookButton;

    /**
     * The intent's value replaces this default in initViews, so the default only holds until then.
     */
    private String activeTag = "wash";

    /**
     * True when the activity is recreated from saved state. It keeps the balance from being
     * credited a second time, for example after a rotation.
     */
    private boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_card_active_success);
        restored = savedInstanceState != null;
        initViews();

    }

    private void initViews() {
        super.initTop();
        setTitle(R.string.h_activate_success);
        descText = (TextView) findViewById(R.id.et_no);
        resultText = (TextView) findViewById(R.id.card_success);
        lookButton = (Button) findViewById(R.id.btn_look);
        int money = getIntent().getIntExtra("active_money",0);
        activeTag = getIntent().getStringExtra("active_tag");

        // A tag other than "wash" or "oil" leaves the title, the texts and the button visibility
        // as the layout defines them. The click listener below is still attached.
        if (activeTag.equals("wash")) {
            setTitle(R.string.h_activate_success);
            descText.setText(getString(R.string.active_success_desc, AmountFormatter.format(money)));
            resultText.setText(getString(R.string.active_success));
            if (!restored) {
                // Runs only on a fresh creation. Example: a balance of 500 with money 200 becomes
                // 700; a later recreation leaves it at 700.
                VehicleApp.getInstance().getUserInfo().setWashCardBalance(money + VehicleApp.getInstance().getUserInfo().getWashCardBalance());
            }
            lookButton.setVisibility(View.VISIBLE);
        } else if (activeTag.equals("oil")) {
            setTitle(R.string.input_oil_card_success);
            descText.setText(getString(R.string.oil_active_success_desc, AmountFormatter.format(money)));
            resultText.setText(getString(R.string.oil_active_success));
            lookButton.setVisibility(View.VISIBLE);
        }

        lookButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        case R.id.btn_look:
            if (activeTag.equals("wash")) {
                // Both branches end with finish() below, so this screen leaves the back stack. For
                // any other tag the click only finishes.
                launch(MyWashCardActivity.class);
            } else if (activeTag.equals("oil")) {
                launch(new Intent(this, OilRecordListActivity.class));
            }
            finish();
            break;
            
        default:
            break;
        }
    }
}
