/*
 * Password login screen acting as the view of a LoginPresenter. login validates the fields and
 * asks the presenter whether the phone is registered. showRegisteredPhone then calls
 * presenter.login, while showUnregisteredPhone opens registration. The presenter may reply with
 * showCaptcha, which reveals the graph-code box so the next attempt requires it, and
 * onLoginSuccess closes the screen. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.ralsarex.smxc.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.ui.activity.NewRegisterActivity;
import com.ralsarex.huijia.ui.activity.ResetPasswordActivity;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.LoginPresenter;
import com.ralsarex.lejia.R;

public class LoginByPasswordActivity extends HuijiaActivity implements LoginPresenter.LoginView {


    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.fl_graph_code)
    View fl_graph_code;
    @Bind(R.id.et_graph_code)
    EditText et_graph_code;
    @Bind(R.id.iv_graph_code)
    ImageView iv_graph_code;
    LoginPresenter presenter;
    /**
     * Copies of the last submitted input, kept so showRegisteredPhone and onLoginSuccess use the
     * same values that passed validation.
     */
    private String phone;
    private String password;
    private String graphCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_password);
        presenter = new LoginPresenter();
        presenter.attach(this);
        // Prefills phone and password from the "user" cache entry; when a password is present,
        // focus goes to its field with the cursor after its last character.
        User user = (User) CacheManager.getInstance().get("user");
        if(user != null) {
            etPhone.setText(user.getPhone());
            etPassword.setText(user.getPassword());
            if(user.getPassword() != null) {
                etPassword.requestFocus();
                etPassword.setSelection(user.getPassword().length());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.btn_login)
    public void login() {
        phone = etPhone.getEditableText().toString();
        password = etPassword.getEditableText().toString();
        graphCode = et_graph_code.getText().toString();
        // The phone must be exactly 11 characters; a 10-character entry shows the phone prompt,
        // the same as an empty one.
        if(TextUtils.isEmpty(phone) || phone.length() != 11) {
            AndroidUtils.showToast("请输入手机号");
        } else if(TextUtils.isEmpty(password)) {
            AndroidUtils.showToast("请输入密码");
        } else if(fl_graph_code.isShown() && TextUtils.isEmpty(graphCode)) {
            AndroidUtils.showToast("请输入图形验证码");
        } else {
            presenter.checkPhoneRegistered(phone,password);
        }

    }

    @OnClick(R.id.btn_forget_pwd)
    public void forgetPwd() {
        startPage(ResetPasswordActivity.class);
    }

    @Override
    public void onSmsSent() {

    }

    @Override
    public void showVerifyError(String error) {
        AndroidUtils.showToast(error);
    }

    @Override
    public void onLoginSuccess() {
        // Uses phone, the number that passed validation, as the key into the application cache;
        // unbindDevice runs only for a non-empty cached value.
        String cacheNum = HuijiaApplication.getInstance().getCacheValue(phone);
        if (!TextUtils.isEmpty(cacheNum)) {
            presenter.unbindDevice(cacheNum);
        }
        finish();
    }

    @Override
    public void onAccountExists() {

    }

    @Override
    public void showFetchedData(String data) {

    }

    @Override
    public void showMessage(String msg) {
        AndroidUtils.showToast(msg);
    }

    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void showCaptcha(Bitmap bitmap) {
       // Nothing in this screen hides the box again, so later attempts keep requiring the graph
       // code.
       fl_graph_code.setVisibility(View.VISIBLE);
        iv_graph_code.setImageBitmap(bitmap);
    }

    @Override
    public void showUnregisteredPhone(Bundle extras) {
        AndroidUtils.showToast("手机号未注册");
        startPage(NewRegisterActivity.class, extras);
    }

    @Override
    public void showRegisteredPhone(Bundle extras) {
        // A registered phone goes straight to login with the values saved in login; extras are not
        // used.
        presenter.login(phone, password,graphCode);
    }
}
