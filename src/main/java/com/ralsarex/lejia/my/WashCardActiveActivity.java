/*
 * Collects a wash card number and password and asks the server to activate the card. onCreate
 * wires the confirm button to onClick, which trims and checks both fields before calling
 * activateCard. activateCard builds a PUT request with both values in the query string. It runs
 * the request only when a network is available; results go to ActivateResultCallback and failures
 * to ActivateErrorCallback.
 */
package com.ralsarex.lejia.my;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.InputUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * <p>
 * 描述：洗车卡激活及输入
 * </p>
 */
public class WashCardActiveActivity extends VehicleActivity implements View.OnClickListener {

    /**
     * Both fields are bound in initViews, so onClick may read them only after onCreate has run.
     */
    EditText cardNoEdit, passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_card_active);
        initViews();
    }

    private void initViews() {
        super.initTop();
        setTitle(R.string.h_wash_card_activation);
        cardNoEdit = (EditText) findViewById(R.id.et_no);
        passwordEdit = (EditText) findViewById(R.id.et_password);

        View activeButton = findViewById(R.id.btn_ok);
        activeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        case R.id.btn_ok:
            // The text is trimmed first, so input made only of spaces counts as empty. In that
            // case focus returns to the field, a toast is shown, and nothing is sent.
            String cardNo = cardNoEdit.getText().toString().trim();
            if (TextUtils.isEmpty(cardNo)) {
                InputUtils.requestFocus(this, cardNoEdit);
                Toast.makeText(this, R.string.input_wash_card_no, Toast.LENGTH_SHORT).show();
                return;
            }
            String password = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                InputUtils.requestFocus(this, passwordEdit);
                Toast.makeText(this, R.string.input_wash_card_no, Toast.LENGTH_SHORT).show();
                return;
            }
            // activateCard is reached only when both trimmed values are non-empty.
            activateCard(cardNo, password);
            break;

        default:
            break;
        }
    }

    private void activateCard(String cardNo, String password) {
        // 参数需编码，避免特殊字符破坏查询串
        String url = "https://app.vehicle-service.example/user/v1/rest/washingCard/active?cardNumber="
                + Uri.encode(cardNo) + "&password=" + Uri.encode(password);
        Request request = new Request<>();
        request.setMethod(Request.METHOD_PUT);
        request.setUrl(url);
        // Without a network the method returns silently: no request is built into an executor and
        // no message is shown.
        if (CommonUtils.isNetworkAvailable(this)) {
            request.setErrorListener(new ActivateErrorCallback(this));
            RequestExecutor executor = new RequestExecutor(this);
            // The executor is marked non-cancelable before execute receives the result callback
            // and the l_loading text as its third argument.
            executor.setCancelable(false);
            executor.execute(request, new ActivateResultCallback(this), getString(R.string.l_loading));
        }

    }


}
