/*
 * Takes a debit card number and checks it through BankCardService. The direction is "out" when the
 * screen was launched with type 1 and "in" otherwise, and BankCardCallback handles the reply. The
 * "type" extra defaults to 2 and is copied into the static currentType. The top-right text opens
 * the supported bank list in HjbWebviewActivity.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.hjb.service.BankCardService;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

public class InputBankCardNumActivity extends VehicleActivity implements View.OnClickListener {
    /**
     * Shared by all instances and overwritten by each onCreate, so it holds the type of the most
     * recently created screen, or 2 before any has run.
     */
    public static int currentType = 2;

    private BankCardService service;
    private int cardType;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_top_right) {
            Intent intent = new Intent(this, HjbWebviewActivity.class);
            intent.putExtra("title", getString(R.string.hjb_support_banklist));
            intent.putExtra("url", "http://jr.finance.example/html/help/turnOutList.html");
            launch(intent);
        } else if (view.getId() == R.id.btn_next) {
            String cardNum = ((EditText) findViewById(R.id.et_bank_no)).getText().toString();
            // Empty input only shows a toast, and no check request is sent.
            if (StringUtils.isEmpty(cardNum)) {
                CommonUtils.showToast(this, "\u8bf7\u8f93\u5165\u501f\u8bb0\u5361\u5361\u53f7");

            } else {
                String type = "in";

                // type 1 means the card is used for withdrawal
                if (cardType == 1) {
                    type = "out";
                }

                service.checkBankCard(cardNum, type, new BankCardCallback(this));

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_zhuanru_add_card);
        super.initTop();
        setTitle("\u7ed1\u5b9a\u94f6\u884c\u5361");
        service = new BankCardService(this);
        findViewById(R.id.btn_next).setOnClickListener(this);

        cardType = getIntent().getIntExtra("type", 2);
        currentType = cardType;
        TextView helpText = (TextView) findViewById(R.id.tv_top_right);
        helpText.setVisibility(View.VISIBLE);
        helpText.setText(getString(R.string.hjb_support_banklist));
        helpText.setOnClickListener(this);
    }

}
