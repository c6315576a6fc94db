/*
 * Edits a plate number split into a one-character province label and the remaining typed text.
 * onCreate splits the incoming "name" extra between the two, the province label opens a
 * ProvincePopupWindow whose choice replaces the label, and confirm joins the two parts and posts
 * an UpdateCarDetailEvent on PubEventBus before closing. The new number is handed back only
 * through that event.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.UpdateCarDetailEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.ProvincePopupWindow;

public class EditCarNoActivity extends HuijiaActivity implements ProvincePopupWindow.OnProvinceSelectedListener {
    @Bind(R.id.tv_province)
    TextView tv_province;
    @Bind(R.id.et_input)
    EditText et_input;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    private ProvincePopupWindow keyboard;
    private String carNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_car_no);
        keyboard = new ProvincePopupWindow(this);
        keyboard.setOnProvinceSelectedListener(this);
        carNo = getIntent().getStringExtra("name");
        // With no incoming number the label gets a fixed default province; otherwise the first
        // character becomes the label and the rest fills the input with the cursor placed at its
        // end.
        if (TextUtils.isEmpty(carNo)) {
            tv_province.setText("苏");
        } else {
            String province = carNo.substring(0, 1);
            String card = carNo.substring(1);
            tv_province.setText(province);
            et_input.setText(card);
            et_input.setSelection(card.length());
        }
    }

    @OnClick({R.id.tv_province, R.id.tv_confirm, R.id.tv_cancel})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_province:
                // The soft keyboard is hidden first so the province popup is not covered by it.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
                }
                keyboard.show(view.getRootView());
                break;

            case R.id.tv_confirm:
                String province = tv_province.getText().toString();
                // The typed part is upper-cased and then trimmed, so " ab123 " becomes "AB123",
                // before being appended to the province label.
                String card = et_input.getText().toString().toUpperCase().trim();

                // Confirming with an empty input neither posts nor closes, so the screen stays
                // open.
                if (TextUtils.isEmpty(card)) {
                    return;
                }
                carNo = province + card;
                PubEventBus.getInstance().post(new UpdateCarDetailEvent(carNo));
                finish();
                break;

            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Dismisses the popup before updating the label; the typed text is left as it is.
     */
    @Override
    public void onProvinceSelected(String province) {
        keyboard.dismiss();
        tv_province.setText(province);
    }
}
