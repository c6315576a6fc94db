/*
 * Lets the user enter a withdrawal amount. The next button checks the text with
 * ValidateUtils.isValidMoney; when the check fails, it shows a toast and brings the keyboard back
 * to the amount field.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralsarex.framework.util.ValidateUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.ShowKeyboardRunnable;

/**
 * 提现业务，输入提现金额
 */
public class MyTiXianActivity extends VehicleActivity implements
        View.OnClickListener {

    Button nextButton;
    EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        initViews();
    }

    private void initViews() {
        super.initTop();
        setTitle(R.string.bank_tixian_title);
        amountInput = (EditText) findViewById(R.id.et_full_money);
        amountInput.addTextChangedListener(amountWatcher);
        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
    }

    /**
     * Focus is requested at once, while showing the keyboard waits 200 ms in a posted runnable so
     * the field is ready to receive it.
     */
    private void showKeyboard(final EditText edit) {
        edit.requestFocus();
        edit.postDelayed(new ShowKeyboardRunnable(this, edit), 200L);
    }

    /**
     * Assigned at construction, so it is already set when initViews attaches it.
     */
    private TextWatcher amountWatcher = new AmountTextWatcher(this);

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                // The check runs on the raw text, with no trimming.
                if (!ValidateUtils.isValidMoney(amountInput.getText().toString())) {
                    Toast.makeText(this, R.string.incorrect_bank_money, Toast.LENGTH_SHORT).show();
                    showKeyboard(amountInput);
                }
                break;
            default:
                break;
        }
    }

}
