/*
 * Logs a user in with a phone number and SMS code, and handles sending that code.
 * requestVerifyCode validates the captcha and passes the returned newVerifyCode to loginWithCode.
 * loginWithCode chains three calls with RxJava: fetch a login ticket, log in with the ticket and
 * code, then make the post-login call that returns the User. On success the user is stored in the
 * application and cache, auto_login is set, a LoginEvent is posted and a request for the phone's
 * link id is started before the view is told.
 */
package com.ralsarex.huijia.ui.presenter;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.JsonObject;
import com.ralsarex.framework.exception.ApiException;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CodeMessage;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.LoginInfo;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.ui.dialog.LoadingDialog;
import com.ralsarex.huijia.util.JsonHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class SmsLoginPresenter extends BasePresenter<SmsLoginPresenter.SmsLoginView> {
    public void verifyCode(String phone, String code){
        // Requests an SMS code of type "6" using the code argument. Error "2003" goes to
        // onCodeExpired, and any other error gets ApiCallback's default handling.
        mainApi.sendSmsCode(phone, "6", code).enqueue(new ApiCallback<Empty>(context()) {
            @Override public void onSuccess(Empty data) {
                if(view != null){
                    view.onCodeSent();
                }
            }

            @Override public void handleError(String errCode, String message) {
                if("2003".equals(errCode)){
                    if(view != null){
                        view.onCodeExpired();
                    }
                }else{
                    super.handleError(errCode, message);
                }
            }
        });
    }

    public void requestVerifyCode(final String phone, String captcha) {
        mainApi.validateSmsCode(phone, "6", captcha, "1", "0").enqueue(new ApiCallback<JsonObject>(context()) {
            @Override public void onSuccess(JsonObject data) {
                // The server's newVerifyCode, not the captcha typed by the user, is what
                // loginWithCode sends.
                String code = data.get("newVerifyCode").getAsString();
                loginWithCode(phone, code, true);
            }

            // Default error handling runs first, then the view also gets the message through
            // showCodeError.
            @Override public void handleError(String errCode, String message) {
                super.handleError(errCode, message);
                if (view != null) {
                    view.showCodeError(message);
                }
            }
        });
    }

    public void loginWithCode(final String phone, final String code, final boolean showProgress) {
        // Always created so onError and onComplete can dismiss it; showProgress only decides
        // whether it is shown.
        final LoadingDialog progressDialog = new LoadingDialog(context());
        if(showProgress) {
            progressDialog.show();
        }
        // Both network steps run on the io scheduler and the observer runs on the main thread, so
        // the dialog and the view are only touched there.
        mainApi.getLoginTicket()
                .flatMap(new Function<CodeMessage, io.reactivex.Observable<CodeMessage>>() {
                    @Override public io.reactivex.Observable<CodeMessage> apply(CodeMessage codeMessage) throws Exception {
                        // Each step throws ApiException for any code but "0000". That skips the
                        // remaining calls and ends in onError with the server message.
                        if (!"0000".equals(codeMessage.getCode())) {
                            throw new ApiException(codeMessage.getCode(), codeMessage.getMessage());
                        } else {
                            // The ticket value from the first reply is carried into this request
                            // as lt, and the password given to the constructor is empty.
                            LoginInfo loginInfo = new LoginInfo(phone, "");
                            loginInfo.setLoginModeType("2");// 验证码登录
                            loginInfo.setLt(codeMessage.getVal());
                            loginInfo.setCellphone(phone);
                            loginInfo.setPhoneVeriCode(code);

                            return mainApi.login(loginInfo);
                        }
                    }
                })
                .flatMap(new Function<CodeMessage, io.reactivex.Observable<User>>() {
                    @Override public io.reactivex.Observable<User> apply(CodeMessage codeMessage) throws Exception {
                        // Same check on the login reply before the post-login call that yields the
                        // User.
                        if (!"0000".equals(codeMessage.getCode())) {
                            throw new ApiException(codeMessage.getCode(), codeMessage.getMessage());
                        } else {
                            String clientId = HuijiaApplication.getInstance().getRegistrationId();
                            Logger.log("clientId+++"+clientId);
                            return appApi.loginAfter(clientId);
                        }
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override public void onSubscribe(Disposable d) {}

                    @Override public void onNext(Object value) {
                        handleLoginSuccess((User) value);
                    }

                    @Override public void onError(Throwable e) {
                        progressDialog.dismiss();
                        // Unlike the password login, a failure here neither clears the application
                        // user nor turns off auto_login. ApiException messages are shown as they
                        // are, and other errors get a prefix.
                        if(e instanceof ApiException) {
                            if(view != null){
                                view.showError(e.getMessage());
                            }
                        } else if(view != null) {
                            view.showError("系统异常 " + e.getMessage());
                        }
                    }

                    @Override public void onComplete() {
                        progressDialog.dismiss();
                    }

                    public void handleLoginSuccess(User value) {
                        // Records an analytics event before any login state changes.
                        com.umeng.analytics.MobclickAgent.onEvent(context(), "page_login_success");

                        // 保存登录信息
                        CookieSyncManager.createInstance(context());
                        CookieManager.getInstance().removeAllCookie();
                        HuijiaApplication.getInstance().setUser(value);
                        User cachedUser = (User) CacheManager.getInstance().get("user");
                        // A login by a different user id wipes the whole cache. The same user
                        // keeps the cache, and only the "user" entry is replaced.
                        if(cachedUser != null && !cachedUser.getUserId().equals(value.getUserId())){
                            CacheManager.getInstance().clear();
                        }
                        // No password is put on the cached User here, unlike the password login.
                        CacheManager.getInstance().put("user", value);
                        SharedPrefs.saveBoolean("auto_login", true);

                        // 发送登录成功事件
                        PubEventBus.getInstance().post(new LoginEvent());

                        // Runs asynchronously and only writes to SharedPrefs, so it does not delay
                        // onLoginSuccess.
                        loadLinkId(phone);

                        // 通知登录成功
                        if (view != null) {
                            view.onLoginSuccess();
                        }
                    }
                });
    }

    public void loadLinkId(String phone) {
        fuserApi.getNewLink("1", "u", phone).enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override public void onSuccess(JsonObject data) {
                String linkId = JsonHelper.getString(data, "linkId");
                // A null or empty link id leaves any link_id saved earlier in place.
                if (!TextUtils.isEmpty(linkId))
                    SharedPrefs.saveString("link_id", linkId);
            }
        });
    }

    public interface SmsLoginView extends ContextProvider{
        void showCodeError(String message);
        void onCodeExpired();
        void onCodeSent();
        void onLoginSuccess();
        void showError(String message);
    }
}
