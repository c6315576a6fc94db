/*
 * Shows the outcome of binding a card with a single action button. Both the label and the
 * destination depend on the static InputBankCardNumActivity.currentType, which another screen
 * sets. Type 1 leads to transferring out and type 0 to transferring in, each opening the home
 * screen first; any other value opens the bank list.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 绑卡结果
 */
public class BindCardResultActivity extends VehicleActivity implements OnClickListener{
    
    private Button applyButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_bind_card_result);
        initButton();
    }
    
    private void initButton() {
        super.initTop();
        applyButton = (Button) findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);
        // Labels: 2 reads finish, 1 reads transfer out now, and every other value reads transfer
        // in now.
        if (InputBankCardNumActivity.currentType == 2) {
            applyButton.setText("完成");
        } else if (InputBankCardNumActivity.currentType == 1) {
            applyButton.setText("马上转出");
        } else {
            applyButton.setText("马上转入");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.btn_apply) {
            // currentType is read again at click time rather than cached from initButton.
            int type = InputBankCardNumActivity.currentType;
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Intent homeIntent = new Intent();
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeIntent.setClass(BindCardResultActivity.this, HjbHomeActivity.class);
            
            // For both transfer types the home screen is launched with CLEAR_TOP before the
            // transfer screen; other types launch only the bank list.
            if(type == 1) {
                intent.setClass(this, ZhuanChuActivity.class);
                launch(homeIntent);
            } else if(type == 0) {
                intent.setClass(this, ZhuanRuActivity.class);
                launch(homeIntent);
            } else {
                intent.setClass(this, HjbBankListActivity.class);
            }
            launch(intent);
        }
    }



}
