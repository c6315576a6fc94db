/*
 * Declares the Retrofit service for the portal: device registration, graph and SMS verification
 * codes, user registration, phone change, several login forms, logout, password reset and profile
 * edits. Most calls send fixed appId and appKey headers through @Headers. registerUser instead
 * takes those values as @Header parameters on each call. Login calls return
 * Observable<CodeMessage>, and the rest return Call.
 */
package com.ralsarex.huijia.api;

import io.reactivex.Observable;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.bean.CodeMessage;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.LoginInfo;
import com.ralsarex.huijia.bean.UserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PortalApi {
    /**
     * 保存设备ID和注册来源
     */
    @POST("portal/outward/preservedDeviceIdAndSouce")
    Call<Empty> saveDeviceSource(@Query("deviceId") String deviceId, @Query("registerSource") String registerSource);

    /**
     * Adds an isInputStrem header to the request and converts the image body to raw bytes.
     */
    @GET("portal/outward/getGraphCode")
    @Headers("isInputStrem:true")
    Call<byte[]> getPortalGraphCode();

    /**
     * Same request as getPortalGraphCode, but under the rest path instead of outward.
     */
    @GET("portal/rest/getGraphCode")
    @Headers("isInputStrem:true")
    Call<byte[]> getRestGraphCode();

    /**
     * Uses the same endpoint as validateSmsCode, except that the code travels as gvcCode rather
     * than verificationCode.
     */
    @Headers({"appId:YOUR_APP_ID", "appKey:YOUR_APP_KEY"})
    @POST("portal/outward/validateSmsCode")
    Call<JsonObject> validateGraphCode(@Query("phone") String phone, @Query("verificationCodeType") String verificationCodeType,
                                       @Query("gvcCode") String gvcCode, @Query("tokenFlag") String tokenFlag, @Query("certificateType") String certificateType);

    @Headers({"appId:YOUR_APP_ID", "appKey:YOUR_APP_KEY"})
    @POST("portal/outward/validateSmsCode")
    Call<JsonObject> validateSmsCode(@Query("phone") String phone, @Query("verificationCodeType") String verificationCodeType,
                                     @Query("verificationCode") String verificationCode, @Query("tokenFlag") String tokenFlag, @Query("certificateType") String certificateType);

    /**
     * 发送短信验证码
     */
    @Headers({"appId:YOUR_APP_ID", "appKey:YOUR_APP_KEY"})
    @POST("portal/outward/sendSmsCode?isajax=true")
    Call<Empty> sendSmsCode(@Query("phone") String phone, @Query("verificationCodeType") String verificationCodeType,
                            @Query("graphCode") String graphCode);

    /**
     * 注册用户
     */
    @POST("portal/outward/userRegist")
    Call<UserInfo> registerUser(@Query("phone") String phone, @Query("verificationCode") String verificationCode, @Query("registerSource") String registerSource,
                                @Body UserInfo info, @Header("appId") String appId, @Header("appKey") String appKey);

    /**
     * Sends both phone numbers along with a graph code. changePhone sends the same pair with a
     * verificationCode instead.
     */
    @Headers({"appId:YOUR_APP_ID", "appKey:YOUR_APP_KEY"})
    @POST("portal/rest/phone/verify?isajax=true")
    Call<Empty> verifyPhone(@Query("oldPhone") String oldPhone, @Query("newPhone") String newPhone, @Query("graphCode") String graphCode);

    /**
     * 修改手机号码
     */
    @Headers({"appId:YOUR_APP_ID", "appKey:YOUR_APP_KEY"})
    @POST("portal/rest/phone/change?isajax=true")
    Call<Empty> changePhone(@Query("oldPhone") String oldPhone, @Query("newPhone") String newPhone, @Query("verificationCode") String verificationCode);

    /**
     * Takes no parameters, because appId is fixed in the path's query string. The request is sent
     * only when the Observable is subscribed.
     */
    @GET("portal/outward/getLoginTicket?isajax=true&appId=YOUR_APP_ID")
    Observable<CodeMessage> getLoginTicket();

    /**
     * 登录
     */
    @POST("login?isajax=true&target=none&appId=YOUR_APP_ID")
    Observable<CodeMessage> login(@Body LoginInfo loginInfo);

    /**
     * 通过手机登录到portal，输入的密码直接为短信验证码
     */
    @POST("portal/loginRemote?isajax=true&target=none&appId=YOUR_APP_ID")
    Observable<CodeMessage> loginRemote(@Query("loginModeType") String loginModeType,
            @Query("lt") String lt, // 登陆凭证
            @Query("cellphone") String cellphone, // 用户名，注册时的手机号
            @Query("phoneVeriCode") String phoneVeriCode// 密码，登陆时的短信验证码
    );

    /**
     * Posts LoginInfo to the bare login path without the isajax, target and appId values that
     * login adds. loginByUsername uses GET on the same path instead.
     */
    @POST("login")
    Observable<CodeMessage> loginWithInfo(@Body LoginInfo user);

    /**
     * 用户名密码登录
     */
    @GET("login")
    Observable<CodeMessage> loginByUsername(@Query("username") String username, @Query("password") String password, @Query("authcode") String authcode);

    /**
     * 退出登录
     */
    @GET("portal/logoutRemote")
    Call<Empty> logoutRemote();

    /**
     * 修改密码
     */
    @Headers({"appId:YOUR_APP_ID", "appKey:YOUR_APP_KEY"})
    @POST("portal/rest/userInfo/modifyPassword?isajax=true")
    Call<Empty> modifyPassword(@Query("userId") String userId, @Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);

    /**
     * Returns JsonObject rather than Empty, so callers read the result fields by name.
     */
    @Headers({"appId:YOUR_APP_ID", "appKey:YOUR_APP_KEY"})
    @POST("portal/outward/resetPassword")
    Call<JsonObject> resetPasswordByCode(@Query("phone") String phone, @Query("password") String password, @Query("verificationCode") String verificationCode);

    /**
     * Sends userId and nickname as query parameters with the same fixed header pair.
     */
    @Headers({"appId:YOUR_APP_ID", "appKey:YOUR_APP_KEY"})
    @POST("portal/rest/userInfo/modifyNickname?isajax=true")
    Call<Empty> modifyNickname(@Query("userId") String userId, @Query("nickname") String nickname);


}
