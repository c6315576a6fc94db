/*
 * Lets the user type in an oil card recharge code and submit it. initViews turns the shared
 * top-right button into a pay record link and wires it and the OK button to onClick. When OK is
 * pressed, the input is trimmed. Empty input highlights the field and shows a toast; otherwise
 * activateCard sends the code in a PUT request with a loading message. OilCardActiveCallback
 * receives the response along with this activity.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.ViewUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

public class OilCardActiveActivity extends VehicleActivity implements View.OnClickListener {

    EditText cardNoInput;
    TextView promptText;
    LinearLayout promptLayout;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_active);
        initViews();
    }

    private void initViews() {
        super.initTop();
        setTitle(R.string.oil_card_input);
        // The shared top-right button becomes a pay record link with black text on a transparent
        // background, sized to wrap its text.
        this.btn_top_right.setVisibility(View.VISIBLE);
        this.btn_top_right.setTextColor(Color.BLACK);
        this.btn_top_right.setText(R.string.h_pay_record);
        this.btn_top_right.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn_top_right.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        btn_top_right.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        btn_top_right.requestLayout();
        btn_top_right.setOnClickListener(this);

        cardNoInput = (EditText)findViewById(R.id.et_no);
        
        promptLayout = (LinearLayout)findViewById(R.id.ll_prompt);
        promptText = (TextView)findViewById(R.id.tv_prompt);
        
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    private void activateCard(String code) {
        Request mHttpRequest = new Request();
        // This is a PUT request, and the code is carried as the rechargeCode query parameter
        // rather than in a request body.
        mHttpRequest.setMethod(Request.METHOD_PUT);
        mHttpRequest.setUrl("https://app.service.example/user/v1/rest/oil/rechargeWithSerialnumber?rechargeCode=" + code);
        // When offline nothing is sent and no message is shown.
        if (CommonUtils.isNetworkAvailable(this)) {
            mHttpRequest.setParser(new AmountParser());
            RequestExecutor mExecutor = new RequestExecutor(this);
            mExecutor.setCancelable(false);
            // executeWithLoading shows the l_loading text while waiting, and setCancelable(false)
            // is set before it on the same executor.
            mExecutor.executeWithLoading(mHttpRequest, new OilCardActiveCallback(this), getString(R.string.l_loading));
        }
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        switch (v.getId()) {
            case R.id.btn_top_right:
                // The top-right button opens the oil recharge record list.
                Intent intent = new Intent(this, OilRecordListActivity.class);
                launch(intent);
                break;
            case R.id.btn_ok:
                // The input is trimmed, so a code made only of spaces counts as empty.
                String input = cardNoInput.getText().toString().trim();
                if(TextUtils.isEmpty(input)){
                    // For empty input the field is flagged through ViewUtils.promptInput and a
                    // toast asks for the card number; the break then leaves without sending a
                    // request.
                    ViewUtils.promptInput(this, cardNoInput);
                    Toast.makeText(this, R.string.input_oil_card_no, Toast.LENGTH_SHORT).show();
                    break;
                }
                activateCard(input);
            default:
                break;
        }
    }
}
