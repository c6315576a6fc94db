/*
 * Drives the sign-in screen: password login, graphic captcha, SMS code, registration, phone lookup
 * and the follow-up work after a login. Login is an RxJava chain of two requests, mainApi.login
 * then appApi.loginAfter, run on an IO thread and observed on the main thread. The other requests
 * use ApiCallback and check that a view is attached before calling it. A successful login caches
 * the user, turns on auto login, posts LoginEvent, fetches a link id and may unbind a device.
 * attach must run before performLogin, which uses the dialog created there.
 */
package com.ralsarex.huijia.ui.presenter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.JsonObject;
import com.growingio.android.sdk.agent.VdsAgent;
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
import com.ralsarex.huijia.bean.UserInfo;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.pub.AppConstants;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.ui.dialog.LoadingDialog;
import com.ralsarex.huijia.util.JsonHelper;
import com.ralsarex.huijia.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    /**
     * Created in attach from the view's context; every login attempt reuses this same dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void attach(LoginView view) {
        super.attach(view);

        loadingDialog = new LoadingDialog(view.getContext());
    }

    /**
     * Skipped when the view is gone, since the dialog belongs to that view's context.
     */
    private void dismissLoading() {
        if (view != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 默认带验证码登录
     *
     * @param loginName 登录名
     * @param password  密码
     * @param captcha   验证码
     */
    public void login(String loginName, String password, String captcha) {
        // Always passes true, so the loading dialog is shown for this login.
        performLogin(loginName, password, captcha, true);
    }

    protected void loginWithOptions(String loginName, String password, boolean detectFreeLogin) {
        // Sends an empty captcha; detectFreeLogin only decides whether the loading dialog appears.
        performLogin(loginName, password, "", detectFreeLogin);
    }

    protected void performLogin(final String loginName, final String password, String captcha, boolean detectFreeLogin) {
        // The flag is not sent to the server; onError and onComplete dismiss the dialog whether or
        // not it was shown.
        if (detectFreeLogin) {
            LoadingDialog dialog = loadingDialog;
            // A LoadingDialog that is an android Dialog is shown through VdsAgent.showDialog
            // instead of calling show() directly.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
        LoginInfo loginInfo = new LoginInfo(loginName, password);
        loginInfo.setLoginModeType("1");
        loginInfo.setAuthcode(captcha);
        Logger.log(loginInfo.toString());
        // flatMap turns the first response into the second request. Code "0000" continues with
        // loginAfter. Any other code becomes an ApiException carrying the server code and message,
        // which reaches onError instead of onNext. subscribeOn and observeOn run the requests on
        // an IO thread and deliver results on the main thread, where the dialog and view may be
        // touched.
        mainApi.login(loginInfo).flatMap(new Function<CodeMessage, Observable<User>>() {
            @Override
            public Observable<User> apply(CodeMessage codeMessage) {
                    if ("0000".equals(codeMessage.getCode())) {
                        // The application's registration id is sent as the client id with the
                        // second request.
                        String clientId = HuijiaApplication.getInstance().getRegistrationId();
                        Logger.log("clientId+++" + clientId);
                        return appApi.loginAfter(clientId);
                    } else {
                        throw new ApiException(codeMessage.getCode(), codeMessage.getMessage());
                    }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onNext(Object t) {
                // The chain emits the User from loginAfter; it is cast back from Object here.
                onUserLoaded((User) t);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure also clears the application user, so a half-finished login leaves no
                // user set.
                dismissLoading();

                HuijiaApplication.getInstance().setUser(null);

                if (view != null) {
                    if (e instanceof ApiException) {
                        // Code "010012" requests a fresh captcha without a message, and "010003"
                        // goes to showVerifyError. Any other error, including non-API ones, shows
                        // "系统异常 " plus its message.
                        if ("010012".equals(((ApiException) e).getCode())) {
                            loadCaptcha();
                        } else if ("010003".equals(((ApiException) e).getCode())) {
                            view.showVerifyError(e.getMessage());
                        } else {
                            view.showMessage("系统异常 " + e.getMessage());
                        }
                    } else {
                        view.showMessage("系统异常 " + e.getMessage());
                    }
                }

                // Runs even with no view attached, so every failed attempt turns auto login off.
                SharedPrefs.saveBoolean("auto_login", false);
            }

            @Override
            public void onComplete() {
                // After a successful onNext, this is where the loading dialog closes.
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            public void onUserLoaded(User hujiaUser) {
                // WebView cookies are wiped before the new user is stored; createInstance comes
                // first because older Android versions need CookieSyncManager to exist before
                // CookieManager is used.
                CookieSyncManager.createInstance(context());
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();

                HuijiaApplication.getInstance().setUser(hujiaUser);

                User cachedUser = (User) CacheManager.getInstance().get("user");
                // A user different from the cached one clears the whole cache, so entries such as
                // "default_car" from the previous account are dropped. This happens before the new
                // user is put, so the new entry survives.
                if (cachedUser != null
                        && !cachedUser.getUserId().equals(hujiaUser.getUserId())) {
                    CacheManager.getInstance().clear();
                }

                // The password typed for this login is attached to the user before caching.
                hujiaUser.setPassword(password);

                //缓存用户
                CacheManager.getInstance().put("user", hujiaUser);
                //sp自动登录
                SharedPrefs.saveBoolean("auto_login", true);
                //发送登录事件
                PubEventBus.getInstance().post(new LoginEvent());
                //获取link_id
                fetchLinkId(loginName);
                //解绑设备
                String deviceToken = HuijiaApplication.getInstance().getCacheValue(loginName);
                // The token is looked up under loginName, while unbindDevice later blanks the
                // entry under the current user's phone.
                if (!TextUtils.isEmpty(deviceToken)) {
                    unbindDevice(deviceToken);
                }

                if (view != null) {
                    // Called last, after the cache, the event and the follow-up requests have been
                    // started.
                    view.onLoginSuccess();
                }

            }
        });

    }

    /**
     * 发送验证码
     *
     * @param phone       手机号
     * @param captchaCode 图形验证码
     */
    public void sendVerifyCode(String phone, String captchaCode) {
        mainApi.sendSmsCode(phone, "1", captchaCode).enqueue(new ApiCallback<Empty>(this.context()) {

            @Override
            public void onSuccess(Empty empty) {
                if (view != null) {
                    view.onSmsSent();
                }

            }

            @Override
            public void handleError(String errCode, String errMessage) {
                // Code "2003" reports an existing account to an attached view; other codes, or a
                // detached view, fall back to the default handling.
                if ("2003".equals(errCode) && view != null) {
                    view.onAccountExists();
                } else {
                    super.handleError(errCode, errMessage);
                }
            }
        });
    }

    /**
     * 注册
     *
     * @param phone       手机号
     * @param password    密码
     * @param captchaCode 图形验证码
     */
    public void requestRegisterCode(final String phone, final String password, String captchaCode) {
        // On success the SMS code is taken from the response's "newVerifyCode" field and
        // registration starts immediately with it.
        mainApi.validateGraphCode(phone, "1", captchaCode, "1", "0").enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject data) {
                //短信验证码
                String verifyCode = data.get("newVerifyCode").getAsString();
                register(phone, password, verifyCode);
            }

            @Override
            public void handleError(String errCode, String errMessage) {
                // Errors get the default handling and also show the server message on an attached
                // view.
                super.handleError(errCode, errMessage);
                if (view != null) {
                    view.showMessage(errMessage);
                }
            }
        });


    }

    /**
     * 注册用户
     *
     * @param phone      手机号
     * @param password   密码
     * @param verifyCode 验证码
     */
    public void register(final String phone, String password, String verifyCode) {
        UserInfo user = new UserInfo();
        user.setPhone(phone);
        user.setPassword(password);
        // The phone number doubles as the login name, and the alias is the phone passed through
        // StringUtils.maskIdNumber.
        user.setLoginName(phone);
        user.setAlias(StringUtils.maskIdNumber(phone));
        Logger.log(user.toString());
        //注册该用户
        mainApi.registerUser(phone, verifyCode, HuijiaApplication.getInstance().getChannelCode(),
                user, AppConstants.APP_ID, "FAK0001").enqueue(new ApiCallback<UserInfo>(this.context()) {

            @Override
            public void onSuccess(UserInfo user) {
                if (view != null) {
                    view.onRegisterSuccess();
                }
            }

            @Override
            public void handleError(String errCode, String errMessage) {
                super.handleError(errCode, errMessage);
                if (view != null) {
                    view.showMessage(errMessage);
                }
            }
        });
    }

    /**
     * 加载图形验证码
     */
    public void loadCaptcha() {
        // Null or empty payloads are ignored; bytes that BitmapFactory cannot decode give a null
        // Bitmap, which is passed on as is.
        mainApi.getPortalGraphCode().enqueue(new ApiCallback<byte[]>(context(), false) {
            @Override
            public void onSuccess(byte[] bytes) {
                if (view != null && bytes != null && bytes.length > 0) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    view.showCaptcha(bitmap);
                }
            }
        });
    }

    /**
     * 抓取用户数据
     *
     * @param loginName 登录名
     */
    public void fetchUserData(final String loginName) {
        // The checkInviteCode response body is ignored: success only hands the view the login name
        // back, and errors show just the message, without the default handling.
        appApi.checkInviteCode(loginName).enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (view != null) {
                    view.showFetchedData(loginName);
                }
            }

            @Override
            public void handleError(String errCode, String errMessage) {
                if (view != null) {
                    view.showMessage(errMessage);
                }
            }
        });
    }

    /**
     * 解绑设备
     *
     * @param deviceToken 设备唯一标识
     */
    public void unbindDevice(String deviceToken) {
        // On success the cached token under the current user's phone is blanked, so a later login
        // looking under that key skips the unbind.
        appApi.submitInviteCode("0", deviceToken).enqueue(new ApiCallback<Empty>(context(), false) {
            @Override
            public void onSuccess(Empty empty) {
                User user = HuijiaApplication.getInstance().getCurrentUser();
                if (user != null) {
                    HuijiaApplication.getInstance().putCacheValue(user.getPhone(), "");
                }
            }
        });
    }

    public void checkPhoneRegistered(final String phone, String verifyCode) {
        appApi.isPhoneRegistered(phone).enqueue(new ApiCallback<JsonObject>(this.context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // The flag is read from "phoneisRegistered" and packed with the phone into one
                // Bundle. That Bundle goes to showRegisteredPhone or showUnregisteredPhone.
                Boolean status = jsonObject.get("phoneisRegistered").getAsBoolean();
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putBoolean("status", status);
                if (view != null) {
                    if (status) {
                        view.showRegisteredPhone(bundle);
                    } else {
                        view.showUnregisteredPhone(bundle);
                    }

                }

            }
        });

    }

    public void fetchLinkId(final String phone) {
        fuserApi.getNewLink("1", "u", phone).enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                String linkId = JsonHelper.getString(jsonObject, "linkId");
                // Only a non-empty link id is saved, so an earlier "link_id" is kept when the
                // response has none.
                if (!TextUtils.isEmpty(linkId)) {
                    SharedPrefs.saveString("link_id", linkId);
                }
            }
        });
    }

    /**
     * Screen callbacks; ContextProvider supplies the context the loading dialog is built from.
     */
    public interface LoginView extends ContextProvider {
        void showCaptcha(Bitmap captcha);

        void showUnregisteredPhone(Bundle b);

        void showVerifyError(String msg);

        void showRegisteredPhone(Bundle b);

        void showFetchedData(String loginName);

        void showMessage(String msg);

        void onSmsSent();

        void onRegisterSuccess();

        void onLoginSuccess();

        void onAccountExists();
    }

}
