/*
 * Collects a real name and ID card number, plus a phone number and SMS code for users flagged by
 * the "data" extra, and validates them when the apply button is tapped. A valid form goes either
 * to an SMS code check through BankCardService or straight to a POST request that opens the
 * account. onCreate must run first: it binds the views, sets isHjbUser and shows the phone row
 * only for those users when a login id exists. A failed check shows the prompt layout with a
 * message and disables the apply button. Sending a code disables the send button and posts a
 * ResetCodeTask to the shared handler.
 */
package com.ralsarex.lejia.hjb;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AppUtils;
import com.ralsarex.framework.util.CheckUtils;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.hjb.service.BankCardService;
import com.ralsarex.lejia.hjb.widget.InfoPopup;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.DialogDismissListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HjbInputInfoActivity extends VehicleActivity implements View.OnClickListener {
    EditText realNameEdit;
    EditText cardNumEdit;
    EditText phoneEdit;
    EditText codeEdit;
    String realName;
    String idCard;
    String phone;
    String smsCode;
    TextView applyButton;
    TextView sendCodeButton;
    private TextView tipText;
    private BankCardService service;
    boolean isHjbUser;
    Handler handler = new Handler();
    private LinearLayout promptLayout;
    InfoPopup infoPopup;

    /**
     * Builds the open request with the name and ID card in the query string and hands the result
     * to RequestOpenHjbCallback with no progress indicator. The realName field is overwritten with
     * its URL-encoded form, and onClick reloads it from the edit box before each call. idCard is
     * appended as typed.
     */
    final void requestOpenHjb() {
        Request request = new Request();
        try {
            // UTF-8 is a charset every Java platform must support, so the catch branch is not
            // expected to run.
            realName = URLEncoder.encode(realName, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        request.setUrl("https://jr.finance.example/halo/protected/openHjb?" + "name=" + realName + "&idCard=" + idCard);
        request.setMethod(Request.METHOD_POST);
        request.setDataType(Request.CONTENT_JSON);
        request.build();
        RequestExecutor requestExecutor = new RequestExecutor(this);
        requestExecutor.setShowProgress(false);
        requestExecutor.execute(request, new RequestOpenHjbCallback(this));
    }

    /**
     * Re-reads the phone from the edit box because the user may have changed the prefilled value.
     * The parameter shadows the smsCode field, and onClick passes "". Type "0" is the same value
     * that checkSmsCode uses on apply. The button is made both disabled and unclickable so
     * repeated taps send no extra requests while ResetCodeTask runs on the handler.
     */
    final void sendSmsCode(String smsCode) {
        phone = phoneEdit.getEditableText().toString();
        service.getSmsCode(phone, "0", smsCode, new SmsCodeCallback(this));
        sendCodeButton.setEnabled(false);
        sendCodeButton.setClickable(false);
        handler.post(new ResetCodeTask(this));
    }

    /**
     * Reuses the two-option pick dialog layout and relabels both options as protocol entries. Each
     * option gets a ProtocolClickListener that carries the dialog, a title resource and the page
     * to open.
     */
    private void showProtocolDialog() {
        final Dialog dialog;

        View root = LayoutInflater.from(this).inflate(R.layout.my_pick_img_dialog, null);
        final View userProtocolOption = root.findViewById(R.id.tv_option_one);
        ((TextView) userProtocolOption).setText(R.string.hjb_protcal_user);
        final View fundProtocolOption = root.findViewById(R.id.tv_option_two);
        ((TextView) fundProtocolOption).setText(R.string.xqb_protcal);
        View btnCancel = root.findViewById(R.id.tv_dialog_cancel);

        dialog = new Dialog(this, R.style.call_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(root);
        dialog.show();
        // The window attributes are read after show() and written back, so the dialog spans the
        // full screen width.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DensityUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(lp);

        btnCancel.setOnClickListener(new DialogDismissListener(dialog));

        userProtocolOption.setOnClickListener(new ProtocolClickListener(this, dialog, R.string.hjb_protcal_user,
                "http://jr.finance.example/html/help/userProtocol.html"));

        fundProtocolOption.setOnClickListener(new ProtocolClickListener(this, dialog, R.string.xqb_protcal,
                "http://jr.finance.example/html/help/fundProtocol.html"));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Checks run in order: name, ID card, then phone and code only for isHjbUser, and the
            // first failure stops the chain. For example, an empty name with a bad ID card shows
            // only the empty-name tip.
            case R.id.btn_apply:
                realName = realNameEdit.getEditableText().toString();
                idCard = cardNumEdit.getEditableText().toString();
                phone = phoneEdit.getEditableText().toString();
                smsCode = codeEdit.getEditableText().toString();
                if (TextUtils.isEmpty(realName)) {
                    promptLayout.setVisibility(View.VISIBLE);
                    tipText.setText(getString(R.string.hbj_tip_empty_name));
                    applyButton.setEnabled(false);

                } else if (!CheckUtils.isIdCardNum(idCard)) {
                    promptLayout.setVisibility(View.VISIBLE);
                    tipText.setText(getString(R.string.hbj_tip_invalid_idcardnum));
                    applyButton.setEnabled(false);

                } else {
                    if (isHjbUser) {
                        if (!AppUtils.isMobileNum(phone)) {
                            promptLayout.setVisibility(View.VISIBLE);
                            tipText.setText(getString(R.string.hbj_tip_invalid_phone));
                            applyButton.setEnabled(false);

                        } else if (TextUtils.isEmpty(smsCode)) {
                            promptLayout.setVisibility(View.VISIBLE);
                            tipText.setText(getString(R.string.hbj_tip_empty_code));
                            applyButton.setEnabled(false);

                        } else {
                            service.checkSmsCode(phone, "0", smsCode, new ApplyCallback(this));
                        }
                    } else {
                        requestOpenHjb();
                    }
                }
                break;

            case R.id.btn_protcal:
                showProtocolDialog();
                break;

            case R.id.btn_code:
                sendSmsCode("");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hjb_activity_inputinfo);

        service = new BankCardService(this);
        super.initTop();
        setTitle(getResources().getString(R.string.hjb_inputinfo_title));

        TextView tv = (TextView) findViewById(R.id.btn_protcal);
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);
        tv.setOnClickListener(this);

        promptLayout = (LinearLayout) findViewById(R.id.ll_prompt);
        tipText = (TextView) findViewById(R.id.tv_prompt);

        applyButton = (TextView) findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);

        sendCodeButton = (TextView) findViewById(R.id.btn_code);
        sendCodeButton.setOnClickListener(this);

        realNameEdit = (EditText) findViewById(R.id.et_realname);
        cardNumEdit = (EditText) findViewById(R.id.et_card);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);

        InputWatcher inputwatcher = new InputWatcher(this);

        // The flag is true only when the "data" extra equals "0", so a missing extra gives false.
        isHjbUser = "0".equals(getIntent().getStringExtra("data"));
        getIntent().getStringExtra("mobile");

        String loginId = VehicleApp.getInstance().getLoginUserId();
        if (isHjbUser && !TextUtils.isEmpty(loginId)) {
            findViewById(R.id.ll_phone).setVisibility(View.VISIBLE);
            // The phone field is filled before the watchers are attached at the end of onCreate,
            // so the InputWatcher is not notified of this prefill.
            phoneEdit.setText(loginId);
            phone = loginId;
        } else {
            findViewById(R.id.ll_phone).setVisibility(View.GONE);
        }
        realNameEdit.addTextChangedListener(inputwatcher);
        cardNumEdit.addTextChangedListener(inputwatcher);
        phoneEdit.addTextChangedListener(inputwatcher);
        codeEdit.addTextChangedListener(inputwatcher);

        infoPopup = new InfoPopup(this);
        infoPopup.setListener(new PopupListener(this));

    }

}
