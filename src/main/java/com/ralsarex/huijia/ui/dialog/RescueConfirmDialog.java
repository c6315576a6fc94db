/*
 * Confirms a rescue request. It shows a colored notice, a phone number the user can edit and a
 * list of charge rows, then passes the trimmed phone to a RescueConfirmListener and closes. The
 * layout and notice are set in onCreate, so fillPhone and showCharges need the dialog created
 * before they are called. The constructor keeps the context for inflating the rows.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.RescueChargeVO;
import com.ralsarex.huijia.ui.base.NoTitleDialog;

import java.util.ArrayList;

public class RescueConfirmDialog extends NoTitleDialog {

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.tv_rescue_hint)
    TextView tv_rescue_hint;
    @Bind(R.id.ll_item)
    LinearLayout ll_item;
    @Bind(R.id.tv_continue)
    TextView tv_continue;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    private Context context;
    private RescueConfirmListener listener;

    public RescueConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rescue_confirm);
        // Html.fromHtml turns the font tags into colored spans, so the time figure appears in a
        // different color from the surrounding grey text.
        tv_rescue_hint.setText(Html.fromHtml(
                "<font color=\"#666666\">救援请求成功后，平台客服会在</font>" +
                        "<font color=\"#f13f2f\">20秒</font>" +
                        "<font color=\"#666666\">内电话联系您，请您保持电话畅通。</font>"));
    }

    public void fillPhone(String phone) {
        et_phone.setText(phone);
    }

    /**
     * Appends rows without clearing earlier ones, so calling this twice with the same list shows
     * each charge twice.
     */
    public void showCharges(ArrayList<RescueChargeVO> items) {
        for (RescueChargeVO item : items) {
            View view = LayoutInflater.from(context).inflate(R.layout
                    .dialog_rescue_confirm_item, null, false);
            TextView tv_product = (TextView) view.findViewById(R.id.tv_product);
            TextView tv_duration = (TextView) view.findViewById(R.id.tv_duration);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_product.setText(item.getProductName());
            tv_duration.setText(item.getValidPeriod
                    ());
            tv_price.setText(NumberUtils.formatCentsFixed(item.getPrice()));
            ll_item.addView(view);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.tv_continue)
    public void onContinueClick() {
        String phone = et_phone.getText().toString().trim();
        // A blank or whitespace-only number does nothing: no toast is shown and the dialog stays
        // open.
        if (!TextUtils.isEmpty(phone)) {
            // The listener is called before dismiss and must have been set beforehand.
            listener.onConfirm(phone);
            dismiss();
        }
    }

    public void setListener(RescueConfirmListener listener) {
        this.listener = listener;
    }


    public interface RescueConfirmListener {
        void onConfirm(String phone);
    }
}
