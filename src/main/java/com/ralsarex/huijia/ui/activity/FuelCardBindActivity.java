/*
 * Collects an oil card number plus a holder name and ID number, checks them locally by card type,
 * and hands valid input to SubmitPresenter. The card type comes from the launching intent and
 * decides both the field hints and which checks run. The presenter is attached in onCreate and
 * detached in onDestroy, and it answers through onSubmitSuccess or showError. Every failed check
 * and every error uses the same prompt row. Success opens the card info screen, posts a bind event
 * and closes this screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.FuelCardBindEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.SubmitPresenter;
import com.ralsarex.huijia.util.StringUtils;

/**
 * 绑定加油卡
 */
public class FuelCardBindActivity extends HuijiaActivity implements SubmitPresenter.SubmitView {
    @Bind(R.id.et_oilcardnum)
    EditText et_oilcardnum;
    @Bind(R.id.et_idcardname)
    EditText et_idcardname;
    @Bind(R.id.et_idcardnum)
    EditText et_idcardnum;
    @Bind(R.id.btn_bind)
    Button btn_bind;
    @Bind(R.id.ll_prompt)
    LinearLayout ll_prompt;
    @Bind(R.id.tv_prompt)
    TextView tv_prompt;
    @Bind(R.id.tv_tip1)
    TextView tv_tip1;
    private SubmitPresenter presenter;
    /**
     * Holds TYPE_PERSONAL or TYPE_ENTERPRISE from FuelCardBindSelectActivity; it is also sent with
     * the request as text.
     */
    private int oilCardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_bind);
        Intent intent = getIntent();
        // An intent without the extra is treated as an enterprise card.
        oilCardType = intent.getIntExtra("oilCardType", FuelCardBindSelectActivity.TYPE_ENTERPRISE);
        presenter = new SubmitPresenter();
        presenter.attach(this);
        initHints();
    }

    /**
     * Swaps the name hint, ID hint and tip text to match the card type; any value other than the
     * two known types keeps the layout's defaults.
     */
    private void initHints() {
        if (oilCardType == FuelCardBindSelectActivity.TYPE_PERSONAL) {
            et_idcardname.setHint(getString(R.string.text_input_personalname));
            et_idcardnum.setHint(getString(R.string.text_input_personalidnum));
            tv_tip1.setText(getString(R.string.tip_personalrealname));
        } else if (oilCardType == FuelCardBindSelectActivity.TYPE_ENTERPRISE) {
            et_idcardname.setHint(getString(R.string.text_input_enterprisename));
            et_idcardnum.setHint(getString(R.string.text_input_enterpriseidnum));
            tv_tip1.setText(getString(R.string.tip_enterpriserealname));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.btn_bind)
    public void onBindClick() {
        // Each field is trimmed, so input of only spaces counts as empty.
        String oilcardum = et_oilcardnum.getEditableText().toString().trim();
        String idcardname = et_idcardname.getEditableText().toString().trim();
        String idcardnum = et_idcardnum.getEditableText().toString().trim();
        // Checks run in order and stop at the first failure, so the prompt shows only that
        // message. The card number must be exactly 16 characters after trimming; for example, 15
        // or 17 characters both give the length message.
        if (TextUtils.isEmpty(oilcardum)) {
            ll_prompt.setVisibility(View.VISIBLE);
            tv_prompt.setText(getString(R.string.tip_empty_oilcardnum));
            return;
        } else if (oilcardum.length() != 16) {
            ll_prompt.setVisibility(View.VISIBLE);
            tv_prompt.setText(getString(R.string.tip_oilcardnum_over_len));
            return;
        }

        // For an enterprise card only the name is checked, with a 50-character limit; its ID
        // number is sent without any check, even when empty.
        if (oilCardType == FuelCardBindSelectActivity.TYPE_ENTERPRISE) {
            if (TextUtils.isEmpty(idcardname)) {
                ll_prompt.setVisibility(View.VISIBLE);
                tv_prompt.setText(getString(R.string.tip_empty_enterprisename));
                return;
            } else if (idcardname.length() > 50) {
                ll_prompt.setVisibility(View.VISIBLE);
                tv_prompt.setText(getString(R.string.tip_enterprisename_over_len));
                return;
            }

        } else if (oilCardType == FuelCardBindSelectActivity.TYPE_PERSONAL) {
            // A personal card allows at most 18 characters of name, and its ID number must be
            // non-empty and pass StringUtils.isIdCard.
            if (TextUtils.isEmpty(idcardname)) {
                ll_prompt.setVisibility(View.VISIBLE);
                tv_prompt.setText(getString(R.string.tip_empty_personalname));
                return;
            } else if (idcardname.length() > 18) {
                ll_prompt.setVisibility(View.VISIBLE);
                tv_prompt.setText(getString(R.string.tip_personalname_over_len));
                return;
            }
            if (TextUtils.isEmpty(idcardnum)) {
                ll_prompt.setVisibility(View.VISIBLE);
                tv_prompt.setText(getString(R.string.tip_empty_personalidnum));
                return;
            } else if (!StringUtils.isIdCard(idcardnum)) {
                ll_prompt.setVisibility(View.VISIBLE);
                tv_prompt.setText(getString(R.string.tip_invalid_personalidnum));
                return;
            }
        }

        // Reached only when every check for the type has passed; for a type that matches neither
        // constant, only the card number was checked. The arguments go in the order card number,
        // ID number, name, then the type as text, so 1 becomes "1".
        presenter.submit(oilcardum, idcardnum, idcardname, oilCardType + "");
    }

    @Override
    public void onSubmitSuccess() {
        // Hides any earlier validation or error message before leaving.
        ll_prompt.setVisibility(View.GONE);
        AndroidUtils.showToast("绑卡成功");
        startPage(FuelCardInfoActivity.class);
        // FuelCardBindSelectActivity finishes itself on this event, so the selection screen does
        // not stay behind the info screen.
        PubEventBus.getInstance().post(new FuelCardBindEvent());
        finish();
    }

    @Override
    public void showError(String error) {
        // A null or empty error leaves the prompt as it was.
        if (!TextUtils.isEmpty(error)) {
            ll_prompt.setVisibility(View.VISIBLE);
            tv_prompt.setText(error);
        }
    }
}
