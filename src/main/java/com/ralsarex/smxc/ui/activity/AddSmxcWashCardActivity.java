/*
 * Binds a wash card by password. The input is regrouped into blocks of four separated by spaces as
 * it is typed, and tapping bind strips those spaces and hands the password to a PasswordPresenter.
 * The presenter answers through the PasswordView callbacks: showError toasts a message, and
 * onPasswordSet closes the screen and posts events.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.event.SmxcWashCardBindEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.presenter.PasswordPresenter;

import org.greenrobot.eventbus.EventBus;

public class AddSmxcWashCardActivity extends HuijiaActivity implements PasswordPresenter.PasswordView {

    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.btn_bind)
    Button btnBind;

    private PasswordPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_smxc_washcard);
        presenter = new PasswordPresenter();
        // The presenter calls back through this activity's showError and onPasswordSet, so it is
        // attached here in onCreate.
        presenter.attach(AddSmxcWashCardActivity.this);
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int offset;
                // isFormatting, declared at the end of the class, makes the nested onTextChanged
                // caused by setText below reset the flag and return, so each user edit is
                // formatted once.
                if (isFormatting) {
                    isFormatting = false;
                    return;
                } else {
                    isFormatting = true;
                    formattedText = "";
                    String inputText = s.toString().replace(" ", "");

                    // 每4个字符后插入一个空格
                    for (offset = 0; offset + 4 < inputText.length(); offset = offset + 4) {
                        formattedText = formattedText + inputText.substring(offset, offset + 4) + " ";
                    }
                    // The remainder after the last full group is appended; for example,
                    // "abcdefghij" becomes "abcd efgh ij", and empty input stays empty.
                    formattedText = formattedText + inputText.substring(offset, inputText.length());
                    int selectionEnd = etPwd.getSelectionEnd();//取出原本的光标位置
                    etPwd.setText(formattedText);
                    try {
                        // When an insertion leaves the cursor at 5, 10 and so on, a space has been
                        // added before it, so the cursor moves one place right, or to the end if
                        // that would pass the text.
                        if (selectionEnd % 5 == 0 && before == 0) {    //新增字符时，如果下一个字符为空
                            if (selectionEnd + 1 <= formattedText.length()) {
                                etPwd.setSelection(selectionEnd + 1);    //光标右移一位
                            } else {
                                etPwd.setSelection(formattedText.length());
                            }
                        } else if (before == 1 && selectionEnd < formattedText.length()) {    //删除字符时，光标不后移
                            etPwd.setSelection(selectionEnd);
                        } else if (before == 0 && selectionEnd < formattedText.length()) {    //新增字符时，正常后移
                            etPwd.setSelection(selectionEnd);
                        } else {
                            etPwd.setSelection(formattedText.length());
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

    @OnClick(R.id.btn_bind)
    public void bind() {
        if (TextUtils.isEmpty(etPwd.getEditableText().toString())) {
            AndroidUtils.showToast("请填写密码");
        } else {
            // The spaces added for display are stripped, so the presenter receives the password as
            // typed.
            presenter.submitPassword(etPwd.getEditableText().toString().replace(" ", ""));
        }
    }

    @Override
    public void showError(String msg) {
        AndroidUtils.showToast(msg);
    }

    @Override
    public void onPasswordSet(int msgCode) {

        // The screen finishes first, then posts SmxcWashCardBindEvent and RefreshUserEvent to
        // EventBus so subscribers elsewhere can react to the new card.
        finish();
        EventBus.getDefault().post(new SmxcWashCardBindEvent());
        EventBus.getDefault().post(new RefreshUserEvent());
    }

    /**
     * These fields are used only by the text watcher in onCreate; formattedText is rebuilt from
     * empty on every formatting pass.
     */
    boolean isFormatting=false;
    String formattedText="";
}
