/*
 * Runs a phone-and-password login screen backed by LoginPresenter. login validates the phone,
 * password and optional captcha fields and asks the presenter whether the phone is registered. The
 * presenter answers through the LoginView callbacks. A registered phone triggers the real login
 * with the saved inputs, an unregistered phone opens registration, and a captcha bitmap reveals
 * the captcha row. The presenter is created in onCreate and attached between onViewCreated and
 * onDestroyView.
 */
package com.ralsarex.huijia.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.ui.activity.NewRegisterActivity;
import com.ralsarex.huijia.ui.activity.ResetPasswordActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.presenter.LoginPresenter;

public class AccountLoginFragment extends HuijiaFragment implements LoginPresenter.LoginView {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;

    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.et_graph_code)
    EditText et_graph_code;
    @Bind(R.id.fl_graph_code)
    View fl_graph_code;
    @Bind(R.id.iv_graph_code)
    ImageView iv_graph_code;

    /**
     * Created in onCreate and reused across view recreations, since only attach and detach follow
     * the view lifecycle.
     */
    LoginPresenter loginPresenter;

    /**
     * Captured in login and read again in the later showRegisteredPhone and onLoginSuccess
     * callbacks, so they must hold the values from the last submitted attempt.
     */
    private String phone;
    private String password;
    private String graphCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresenter = new LoginPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginPresenter.attach(this);
        // Prefills the form from the user stored under the "user" key, if any.
        User cacheUser = (User) CacheManager.getInstance().getObject("user");
        if (cacheUser != null) {
            etPhone.setText(cacheUser.getPhone());
            etPassword.setText(cacheUser.getPassword());
            // When a cached password exists, focus moves to the password field and the cursor goes
            // to its end; a password of length 6 puts the selection at 6.
            if (cacheUser.getPassword() != null) {
                etPassword.requestFocus();
                etPassword.setSelection(cacheUser.getPassword().length());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loginPresenter.detach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_login, container, false);
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // Checks run in order: phone, then password, then captcha. The captcha is only required
        // once its frame is shown, because isShown is false while the frame or any ancestor is
        // hidden.
        phone = etPhone.getEditableText().toString();
        password = etPassword.getEditableText().toString();
        graphCode = et_graph_code.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AndroidUtils.showToast("请输入手机号/账户");
        } else if (TextUtils.isEmpty(password)) {
            AndroidUtils.showToast("请输入密码");
        } else if (fl_graph_code.isShown() && TextUtils.isEmpty(graphCode)) {
            AndroidUtils.showToast("请输入图形验证码");
        } else {
            // The first of two steps; showRegisteredPhone performs the actual login with the saved
            // fields.
            loginPresenter.checkPhoneRegistered(phone, password);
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
    public void showVerifyError(String message) {
        AndroidUtils.showToast(message);
    }

    @Override
    public void onLoginSuccess() {
        // The cached device token is keyed by the phone of this login attempt. It is unbound only
        // when a non-empty token exists, and the activity closes in either case.
        String deviceToken = HuijiaApplication.getInstance().getCacheValue(phone);
        if (!TextUtils.isEmpty(deviceToken)) {
            loginPresenter.unbindDevice(deviceToken);
        }
        getActivity().finish();
    }

    @Override
    public void onAccountExists() {

    }

    @Override
    public void showMessage(String message) {
        AndroidUtils.showToast(message);
    }

    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void showFetchedData(String data) {

    }

    @Override
    public void showCaptcha(Bitmap bitmap) {
        // Revealing the frame also makes the captcha check in login apply to every later attempt.
        fl_graph_code.setVisibility(View.VISIBLE);
        iv_graph_code.setImageBitmap(bitmap);
    }

    @Override
    public void showUnregisteredPhone(Bundle data) {
        AndroidUtils.showToast("手机号未注册");
        // The presenter's bundle is forwarded unchanged to the registration screen.
        startPage(NewRegisterActivity.class, data);
    }

    @Override
    public void showRegisteredPhone(Bundle data) {
        // Uses the fields captured by login, so the captcha is sent even when it is empty and not
        // required.
        loginPresenter.login(phone, password, graphCode);
    }
}
