/*
 * Collects a bank card number to bind. The input is regrouped into four-digit blocks while typing,
 * and on next the spaces are stripped and the number is compared with the already-bound cards
 * passed in the intent. A match shows a toast and closes the screen; otherwise the presenter's pay
 * request is sent, and the result from showPayResult opens a web page as post data. A
 * RefreshBankCardEvent closes the screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.pay.BankNoVO;
import com.ralsarex.huijia.event.RefreshBankCardEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.UnionPayPresenter;
import com.ralsarex.smxc.bean.UnionPayReqVO;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class AddBankCardActivity extends HuijiaActivity implements UnionPayPresenter.UnionPayView {
    /**
     * Read from the "data_object" extra and checked with isListEmpty before use.
     */
    ArrayList<BankNoVO> bankCards;

    @Bind(R.id.et_card_no)
    EditText etCardNo;

    @Bind(R.id.btn_next)
    Button btnNext;

    UnionPayPresenter presenter = new UnionPayPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);

        presenter.attach(this);

        // The cast is unchecked; the extra is expected to be a serialized list of cards.
        bankCards = (ArrayList<BankNoVO>) getIntent().getSerializableExtra("data_object");

        // Groups the card number into blocks of four digits and keeps the cursor in place
        etCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Skips the change caused by our own setText call
            boolean isFormatting = false;
            String formatted = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText below fires this method again, and the flag makes that nested call only
                // reset itself instead of formatting a second time.
                if (isFormatting) {
                    isFormatting = false;
                } else {
                    isFormatting = true;
                    formatted = "";
                    String digits = s.toString();

                    int paste = 0;
                    // Existing spaces are dropped so blocks are rebuilt from digits alone.
                    digits = digits.replace(" ", "");

                    // The strict comparison keeps a trailing space off a full final block:
                    // "12345678" becomes "1234 5678", and "12345678901" becomes "1234 5678 901".
                    while (paste + 4 < digits.length()) {
                        formatted = formatted + digits.substring(paste, paste + 4) + " ";
                        paste += 4;
                    }

                    formatted = formatted + digits.substring(paste, digits.length());

                    // Read before setText, so it is the cursor position in the text as the user
                    // typed it.
                    int place = etCardNo.getSelectionEnd();

                    etCardNo.setText(formatted);

                    try {
                        // Typing the fifth digit: "12345" becomes "1234 5" with place 5, so the
                        // cursor moves to 6, past the inserted space.
                        if (place % 5 == 0 && before == 0) {
                            if (place + 1 <= formatted.length()) {
                                etCardNo.setSelection(place + 1);
                            } else {
                                etCardNo.setSelection(formatted.length());
                            }
                        } else if (before == 1 && place < formatted.length()) {
                            etCardNo.setSelection(place);
                        } else if (before == 0 && place < formatted.length()) {
                            etCardNo.setSelection(place);
                        } else {
                            // Any remaining case puts the cursor at the end of the formatted text.
                            etCardNo.setSelection(formatted.length());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_next)
    public void onNext() {
        String text = etCardNo.getEditableText().toString();

        // An empty field only shows a toast and sends nothing.
        if (TextUtils.isEmpty(text)) {
            AndroidUtils.showToast("请输入银行卡号");
        } else {
            // Spaces are removed so the number matches the stored account numbers, which are
            // compared as plain digits.
            text = text.replace(" ", "");
            boolean isBind = false;

            if (!CollectionUtils.isListEmpty(bankCards)) {
                for (BankNoVO card : bankCards) {
                    if (text.equals(card.getAccNo())) {
                        isBind = true;
                        break;
                    }
                }
            }

            if (isBind) {
                // An already-bound card closes the screen without any request.
                AndroidUtils.showToast("该银行卡已绑定");
                finish();
            } else {
                // The reply arrives in showPayResult.
                presenter.pay(new UnionPayReqVO(text, "1", "lejia://result?success"));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super stops presenter replies from reaching this screen.
        presenter.detach();
    }

    @Override
    public void showPayResult(String requestData) {
        Intent intent = new Intent(AddBankCardActivity.this, SynCookieWebActivity.class);
        intent.putExtra("post_data", requestData);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(RefreshBankCardEvent event) {
        finish();
    }
}
