/*
 * Screen for binding a bank card. It takes the card from the bank_card_info intent extra and the
 * user from the application's stored user, then shows the bank name, card type, holder name, id
 * number and an editable reserved phone number. The next button sends a bind request through
 * BankCardService, passing a BindCardCallback that carries the entered phone. If either the user
 * or the card is missing, no views are wired up; a log line is written only when the user exists
 * but the card does not.
 */
package com.ralsarex.lejia.hjb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.framework.util.Logger;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.bean.hjb.HjbUserBean;
import com.ralsarex.lejia.hjb.service.BankCardService;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 绑定银行卡
 */
public class BindCardActivity extends VehicleActivity implements OnClickListener{
    
    private BankCardService bankService;
    private HjbUserBean userBean;
    HjbBankBean bankBean;
    EditText phoneInput;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_bind_card);
        super.initTop();
        setTitle("绑定银行卡");
        
        bankService = new BankCardService(this);
        bankBean = (HjbBankBean) getIntent().getSerializableExtra("bank_card_info");
        userBean = VehicleApp.getInstance().getHjbUser();
        // With no user or no card, the next button never gets a listener, so phoneInput is never
        // read.
        if(userBean == null || bankBean == null) {
            if(userBean != null) {
                Logger.log("bank_card_info extra missing for bind card screen");
            }
        } else {
            initViews();
        }
    }
    
    private void initViews() {
        findViewById(R.id.btn_next).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_bank_name)).setText(bankBean.getBankName());
        phoneInput = (EditText)findViewById(R.id.et_phone_num);
        String phone = userBean.getMobile();
        if(!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
            // Puts the cursor after the prefilled number so typing continues at the end.
            phoneInput.setSelection(phone.length());
        }
        ((TextView) findViewById(R.id.tv_user_name)).setText(userBean.getName());

       ((TextView) findViewById(R.id.tv_idcard_num)).setText(userBean.getIdCard());
       ((TextView) findViewById(R.id.tv_bank_type)).setText("1".equals(bankBean.getCardType()) ? "借记卡" : "非借记卡");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.btn_next) {
            String phoneNum = phoneInput.getText().toString();
            // An empty phone stops the request with a toast; no format check on the number is done
            // here.
            if(TextUtils.isEmpty(phoneNum)) {
                CommonUtils.showToast(this, "请输入银行预留手机号");
                return;
            }
            bankService.requestBindCard(bankBean.getBankCardNo(), userBean.getName(), userBean.getIdCard(), phoneNum, new BindCardCallback(this, phoneNum));
        }
    }


}
