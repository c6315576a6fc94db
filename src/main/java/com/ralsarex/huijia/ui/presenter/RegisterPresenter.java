/*
 * Drives password login, phone registration and the SMS and captcha steps around them, reporting
 * each outcome to RegisterView. Login is an RxJava chain: the username login reply is checked,
 * then a post-login call made with the application's registration id yields the User, which is
 * cached, announced as a LoginEvent and reported to the view. Registration is a callback chain:
 * requestRegisterCode validates the code, takes newVerifyCode from the reply and hands it to
 * registerUser. Captcha images arrive as byte arrays and are decoded to Bitmaps before display.
 */
package com.ralsarex.huijia.ui.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.bean.UserInfo;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.pub.AppConstants;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.ui.dialog.LoadingDialog;
import com.ralsarex.huijia.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class RegisterPresenter extends BasePresenter<RegisterPresenter.RegisterView> {
    /**
     * Interactive login: the progress dialog is always shown and the rectify value is sent as
     * given.
     */
    public void login(String phone, String password, String rectify){
        performLogin(phone, password, rectify, true);
    }

    /**
     * Same flow with an empty rectify value; showPrompt decides whether the dialog appears.
     */
    protected void loginSilently(String phone, String password, boolean showPrompt){
        performLogin(phone, password, "", showPrompt);
    }

    @SuppressWarnings("ConstantConditions") protected void performLogin(final String phone, final String password, String rectify, boolean showPrompt) {
        // The dialog is always created, even when it is not shown, because onError and onComplete
        // dismiss it unconditionally.
        final LoadingDialog progressDialog = new LoadingDialog(context());
        if(showPrompt) {
            progressDialog.show();
        }
        // The login call and the post-login call run on the io scheduler, and the observer runs on
        // the main thread, so the dialog and view are only touched there.
        mainApi.loginByUsername(phone, password, rectify)
                .flatMap(new Function<CodeMessage, io.reactivex.Observable<User>>() {
                    @Override public io.reactivex.Observable<User> apply(CodeMessage codeMessage) throws Exception {
                        // Any code other than "0000" becomes an ApiException. That skips
                        // loginAfter and sends the server code and message to onError.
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

                    // loginAfter emits the User, so the cast matches the second step of the chain.
                    @Override public void onNext(Object value) {
                        handleLoginSuccess((User) value);
                    }

                    // Failure clears the application user and turns auto_login off. For
                    // ApiException code "010012" a captcha image is loaded through
                    // showCaptchaRetry instead of showing an error. Other ApiExceptions show their
                    // message, and any other throwable is shown with a prefix.
                    @Override public void onError(Throwable e) {
                        progressDialog.dismiss();
                        HuijiaApplication.getInstance().setUser(null);
                        if(view != null) {
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                if ("010012".equals(apiException.getCode())){
                                    loadCaptcha();
                                }else {
                                    view.showLoginError(e.getMessage());
                                }
                            }else {
                                view.showMessage("系统异常 " + e.getMessage());
                            }
                        }
                        SharedPrefs.saveBoolean("auto_login", false);
                    }

                    @Override public void onComplete() {
                        progressDialog.dismiss();
                    }

                    public void handleLoginSuccess(User value) {
                        // 保存登录信息
                        CookieSyncManager.createInstance(context());
                        // Cookies are removed before the new user is stored, so no cookie from an
                        // earlier session stays.
                        CookieManager.getInstance().removeAllCookie();
                        HuijiaApplication.getInstance().setUser(value);
                        User cachedUser = (User) CacheManager.getInstance().get("user");
                        // Example: cached user id A and a new login by B wipes the whole cache
                        // before B is stored. A repeat login by A keeps the cache and only
                        // replaces the "user" entry.
                        if(cachedUser != null && !cachedUser.getUserId().equals(value.getUserId())){
                            CacheManager.getInstance().clear();
                        }
                        // The plain password from the login form is put on the cached User.
                        value.setPassword(password);
                        CacheManager.getInstance().put("user", value);

                        // 发送登录成功事件
                        PubEventBus.getInstance().post(new LoginEvent());

                        // 通知登录成功
                        if (view != null) {
                            view.onLoginDone();
                        }
                    }
                });
    }

    /**
     * On success the view gets showRegistered with the number that was checked, and any error
     * message goes to showMessage.
     */
    public void checkPhoneRegistered(final String phone) {
        appApi.isPhoneRegistered(phone).enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override public void onSuccess(JsonObject data) {
                if(view != null){
                    view.showRegistered(phone);
                }
            }

            @Override public void handleError(String errCode, String message) {
                if(view != null) {
                    view.showMessage(message);
                }
            }
        });
    }

    /**
     * Requests an SMS code of type "1". Error "2003" fetches a new captcha image, "2005" is
     * treated like success, and every other code falls to ApiCallback's default handling.
     */
    public void sendSmsCode(String phone, String captcha) {
        mainApi.sendSmsCode(phone, "1", captcha).enqueue(new ApiCallback<Empty>(context()) {
            @Override public void onSuccess(Empty data) {
                if(view != null){
                    view.onCodeSent();
                }
            }

            @Override public void handleError(String errCode, String message) {
                if("2003".equals(errCode)){
                    if(view != null) {
                        reloadCaptcha();
                    }
                }else if("2005".equals(errCode)){
                    if(view != null){
                        view.onCodeSent();
                    }
                }else {
                    super.handleError(errCode, message);
                }
            }
        });
    }

    /**
     * Nothing is done on success, and errors get ApiCallback's default handling.
     */
    public void sendVoiceCode(String phone) {
        appApi.getCheckCode(phone, "0").enqueue(new ApiCallback<Empty>(context(), false) {
            @Override public void onSuccess(Empty data) {
            }
        });
    }

    public void requestRegisterCode(final String phone, final String password, String captcha) {
        // The captcha argument is what gets validated. The password is only carried through to
        // registerUser.
        mainApi.validateSmsCode(phone, "1", captcha, "1", "0").enqueue(new ApiCallback<JsonObject>(context()) {
            @Override public void onSuccess(JsonObject data) {
                // The newVerifyCode from this reply, not the code the user typed, is what
                // registerUser sends.
                String code = data.get("newVerifyCode").getAsString();
                registerUser(phone, password, code);
            }
        });
    }

    private void registerUser(final String phone, final String password, String code) {
        UserInfo userInfo = new UserInfo();
        userInfo.setPhone(phone);
        userInfo.setPassword(password);
        userInfo.setLoginName(phone);
        // The alias is the phone number passed through StringUtils.maskIdNumber, and the login
        // name is the raw phone number.
        userInfo.setAlias(StringUtils.maskIdNumber(phone));

        Logger.log(userInfo.toString());

        // Sends the channel code from the application, AppConstants.APP_ID and a fixed "FAK0001"
        // value with the user info.
        mainApi.registerUser(phone, code, HuijiaApplication.getInstance().getChannelCode(), userInfo, AppConstants.APP_ID, "FAK0001").enqueue(new ApiCallback<UserInfo>(context()) {
            @Override public void onSuccess(UserInfo data) {
                if(view != null){
                    view.onRegisterDone();
                }
            }
        });
    }

    /**
     * 获取验证码图片
     */
    public void loadCaptcha() {
        mainApi.getPortalGraphCode().enqueue(new ApiCallback<byte[]>(context(), false) {
            @Override public void onSuccess(byte[] data) {
                // Empty or null image data is ignored, so the view keeps its current captcha.
                if (view != null && data != null && data.length > 0) {
                    view.showCaptchaRetry(BitmapFactory.decodeByteArray(data, 0, data.length));
                }
            }
        });
    }

    /**
     * 重新获取验证码图片
     */
    public void reloadCaptcha() {
        // Shows the image with showCaptcha, the display used after SMS error "2003". loadCaptcha
        // uses showCaptchaRetry instead.
        mainApi.getPortalGraphCode().enqueue(new ApiCallback<byte[]>(context(), false) {
            @Override public void onSuccess(byte[] data) {
                if (view != null) {
                    view.showCaptcha(BitmapFactory.decodeByteArray(data, 0, data.length));
                }
            }
        });
    }

    public interface RegisterView extends ContextProvider{
        void onLoginDone();
        void showMessage(String message);
        void showLoginError(String message);
        void showCaptcha(Bitmap bitmap);
        void showCaptchaRetry(Bitmap bitmap);

        void showRegistered(String phone);
        void onCodeSent();
        void onCodeFailed();

        void onRegisterDone();
    }
}
