/*
 * Lets the user edit their nickname. onCreate fills the input from the "nickname" intent extra.
 * onSubmitClick checks the trimmed text and passes it to UserSettingPresenter.saveSetting. The
 * presenter reports success back through onSettingSaved, which shows a toast, announces the change
 * and closes the screen. The presenter stays attached from onCreate until onDestroy.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.UserSettingPresenter;
import com.ralsarex.huijia.util.LengthInputFilter;

/**
 * 更改昵称
 */

public class MyUsernameActivity extends HuijiaActivity implements UserSettingPresenter.UserSettingView {

    /**
     * Upper bound shared by the input filter, the cursor check and the submit check.
     */
    private static final int MAX_LENGTH = 30;

    private UserSettingPresenter presenter;
    @Bind(R.id.et_username)
    EditText et_username;//输入昵称

    @Bind(R.id.btn_submit)
    Button btn_submit;

    private String username;
    private String nickname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_username);

        presenter = new UserSettingPresenter();
        presenter.attach(this);

        Intent intent = getIntent();
        if (intent != null) {
            nickname = intent.getStringExtra("nickname");
        }

        // Limits what can be typed to MAX_LENGTH as measured by LengthInputFilter, the same
        // measure used on submit.
        et_username.setFilters(new InputFilter[]{
                new LengthInputFilter(MAX_LENGTH)
        });
        if (!TextUtils.isEmpty(nickname)){
            et_username.setText(nickname);
            // setText runs the filter, so a nickname this long may be shortened; the cursor is
            // moved to the end only for nicknames shorter than 30 characters.
            if(nickname.length() < MAX_LENGTH) {
                et_username.setSelection(nickname.length());
            }
        }

    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        username = et_username.getEditableText().toString().trim();
        // The nickname is accepted only when the trimmed text is non-empty and its
        // LengthInputFilter.countLength is between 4 and 30 inclusive; input made only of spaces
        // trims to "" and is rejected.
        if (!TextUtils.isEmpty(username) && LengthInputFilter.countLength(username) >= 4 && LengthInputFilter.countLength(username) <= MAX_LENGTH) {
            presenter.saveSetting(username);
        } else {
            et_username.requestFocus();
            // The 200 ms delay lets the focus request settle before the soft keyboard is asked for
            // and the cursor is moved to the end.
            et_username.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(et_username, 0);
                    et_username.setSelection(et_username.getText().length());
                }
            }, 200);
            AndroidUtils.showToast(getString(R.string.tip_wrong_username_length));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onSettingSaved() {
        AndroidUtils.showToast(getString(R.string.tip_change_username_success));
        // Posted before finish so any subscriber to RefreshUserEvent can reload user data with the
        // new nickname.
        PubEventBus.getInstance().post(new RefreshUserEvent());
        finish();
    }
}
