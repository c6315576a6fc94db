/*
 * Password login screen for the number in the "phonenum" extra. The next button is enabled only
 * while the trimmed password is 6 to 16 characters. Tapping it hides the keyboard, saves the phone
 * number in shared preferences and sends a LoginAccount to LoginModel.login, with
 * LoginSuccessCallback or LoginFailCallback receiving the result. A picture-code row starts
 * hidden; while it is visible its text joins the request, and tapping its image loads a new code.
 * EventBus events with codes 1001 to 1004 close the screen.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.newlogin.modle.LoginModel;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.FocusEditTextRunnable;
import com.ralsarex.lejia.login.VerifyImageParser;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * 新的登录页面
 */
public class LoginActivity extends VehicleActivity implements TextWatcher {

    TextView phoneText;
    EditText passwordEdit;
    ImageView visibleIcon;
    Button nextButton;
    TextView forgetText;
    LinearLayout verifyLayout;
    ImageView verifyImage;
    private EditText verifyCodeEdit;

    private Handler handler;
    private int countdown = 60;
    private String phoneNumber;

    boolean pendingFlag = false;
    Intent intent;
    boolean fromMyPage = false;

    /**
     * Set from the "code" extra in onCreate; -1 when the extra is absent.
     */
    public int eventCode = -1;
    /**
     * Set from the "toactivity" extra in onCreate; stays null when the extra is absent.
     */
    public Class targetActivity = null;

    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister at the start of onDestroy.
        EventBus.getDefault().register(this);
        handler = new Handler();
        setContentView(R.layout.fi_activity_login);
        initTop();
        setTitle("登录");
        intent = getIntent();
        if (intent != null) {
            fromMyPage = intent.getBooleanExtra("main_my", false);
            eventCode = intent.getIntExtra("code", -1);
            targetActivity = (Class) intent.getSerializableExtra("toactivity");
        }
        initViews();
        // Read after initViews so that phoneText exists. Example: "12345678901" becomes "123 4567
        // 8901". Digits past the eleventh are dropped, and shorter numbers leave the label
        // unchanged.
        phoneNumber = getIntent().getStringExtra("phonenum");
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.length() >= 11) {
                String formatPhone = String.format(
                        "%s %s %s",
                        phoneNumber.substring(0, 3),
                        phoneNumber.substring(3, 7),
                        phoneNumber.substring(7, 11));
                phoneText.setText(formatPhone);
            }
        }
        // Seeds the tag so the first tap on the eye icon reveals the password.
        visibleIcon.setTag("invisible");
        // The activity is its own watcher; of its three methods only afterTextChanged does any
        // work.
        passwordEdit.addTextChangedListener(this);
    }

    final void focusWithDelay(EditText edit) {
        edit.requestFocus();
        // Focus is requested now, and FocusEditTextRunnable runs again after 200 ms.
        edit.postDelayed(new FocusEditTextRunnable(this, edit), 200L);
    }

    private void login() {
        com.ralsarex.framework.util.LogUtils.debug("新的登录方式 ");
        // The keyboard is hidden only when some view has focus, because the window token comes
        // from that view.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        String phoneNum = phoneNumber;
        String password = passwordEdit.getText().toString();
        LoginAccount account = new LoginAccount();
        account.setLoginName(phoneNum);
        account.setPassword(password);
        account.setIsMsgLog("false");
        // The picture code is attached only while its row is visible; a hidden row sends no check
        // code.
        if (verifyLayout.getVisibility() == View.VISIBLE) {
            account.setCheckCode(verifyCodeEdit.getText().toString());
        }

        // commit writes synchronously, so the number is saved under USERNAME before the request
        // starts, whatever the login outcome.
        SharedPreferences.Editor editor = getSharedPreferences("USERNAME_SP", Context.MODE_PRIVATE).edit();
        editor.putString("USERNAME", phoneNum);
        editor.commit();

        // The success callback receives the same account object that is sent to LoginModel.
        LoginSuccessCallback callback = new LoginSuccessCallback(this, account);
        LoginModel.getInstance().login(account, this, callback, true, new LoginFailCallback(this));
    }

    final void fetchUserInfo() {
        // The user comes back through FetchUserCallback, built with this activity twice, or the
        // failure through FetchUserErrorCallback.
        UserModel.getInstance().getUserInfo(new FetchUserCallback(this, this), new FetchUserErrorCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void initViews() {
        phoneText = (TextView) findViewById(R.id.tv_phonenumber);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        visibleIcon = (ImageView) findViewById(R.id.iv_visible);
        nextButton = (Button) findViewById(R.id.btn_next);
        forgetText = (TextView) findViewById(R.id.tv_forget_pwd);
        verifyLayout = (LinearLayout) findViewById(R.id.ll_verify);
        verifyLayout.setVisibility(View.GONE);
        verifyImage = (ImageView) findViewById(R.id.iv_verify);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
        verifyCodeEdit.setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(6)});
        verifyImage.setOnClickListener(this);
        visibleIcon.setOnClickListener(this);
        forgetText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    public void onEvent(MessageEvent msgEvent) {
        if (msgEvent.code >= 1001 && msgEvent.code <= 1004) {
            finish();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String pwd = passwordEdit.getText().toString().trim();
        // Example: "  abc12 " trims to five characters, so the button stays disabled. Seventeen
        // characters disable it as well.
        if (pwd.length() >= 6 && pwd.length() <= 16) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    public void onPasswordVisible(View v) {
        if ("invisible".equals(v.getTag())) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            v.setTag("visible");
            visibleIcon.setImageResource(R.drawable.fi_icon_visiable);
        } else {
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            v.setTag("invisible");
            visibleIcon.setImageResource(R.drawable.fi_icon_invisiable);
        }
        // Puts the cursor at the end of the text after the input type changes.
        int pos = passwordEdit.getEditableText().length();
        passwordEdit.setSelection(pos == 0 ? 0 : pos);
    }

    public void forgetPassword(View v) {
        // Forwards the phone number and fromMyPage. This screen stays open underneath.
        Intent intent = new Intent(this, FinanceForgetPwdOneActivity.class);
        intent.putExtra("phonenum", phoneNumber);
        intent.putExtra("main_my", fromMyPage);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 100 closes this screen whatever the request code; other codes only reach
        // super.
        if (resultCode == 100) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载图形验证码
     */
    final void loadGraphCode() {
        Request imgReq = new Request<>();
        imgReq.setUrl("https://portal.carapp.example/portal/rest/getGraphCode");
        imgReq.setRequestType(Request.METHOD_GET);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("isInputStrem", "true");
        imgReq.setParams(params);
        // The response is parsed by VerifyImageParser and then handed to GraphCodeResultCallback.
        // A progress indicator shows while the request runs.
        imgReq.setCallback(new VerifyImageParser());

        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowProgress(true);
        executor.execute(imgReq, new GraphCodeResultCallback(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only fromMyPage is refreshed; eventCode and targetActivity keep their first values.
            fromMyPage = intent.getBooleanExtra("main_my", false);

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_verify:
                loadGraphCode();
                break;
            case R.id.btn_next:
                login();
                break;
            case R.id.tv_forget_pwd:
                MobclickAgent.onEvent(VehicleApp.getInstance(), "LOG_nopassword");
                forgetPassword(v);
                break;
            case R.id.iv_visible:
                onPasswordVisible(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus before super.onDestroy runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
