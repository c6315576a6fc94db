package com.ralsarex.smxc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.ApiService;
import com.ralsarex.huijia.api.PortalApi;
import com.ralsarex.huijia.bean.CodeMessage;
import com.ralsarex.huijia.bean.LoginInfo;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.smxc.bean.AddUserAutoVO;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.server.Backend;

import java.time.Duration;
import java.util.Random;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 上门洗车测试的准备工作：在后端替身（stubs/server）上登录一个新用户、给他一辆车和一个服务地址、
 * 直接下单；以及点击和等待异步请求的结果。
 */
final class SmxcSteps {

    /** 后端替身服务范围内的一个地址（南京） */
    static final String CITY_CODE = "320100";

    private SmxcSteps() {
    }

    static ApiService api() {
        return ApiClient.getInstance().getFuserApi();
    }

    /** 用短信验证码登录一个新用户，并像登录页那样把用户交给应用 */
    static User login() throws Exception {
        Backend.start();
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        PortalApi portal = ApiClient.getInstance().getMainApi();
        assertEquals(200, portal.sendSmsCode(phone, "6", "").execute().code());
        CodeMessage ticket = portal.getLoginTicket().blockingFirst();
        LoginInfo info = new LoginInfo(phone, "");
        info.setLoginModeType("2");
        info.setLt(ticket.getVal());
        info.setCellphone(phone);
        info.setPhoneVeriCode(Backend.smsCode(phone));
        assertEquals("0000", portal.login(info).blockingFirst().getCode());
        User user = ApiClient.getInstance().getAppApi().loginAgain("client-1").execute().body();
        HuijiaApplication.getInstance().setUser(user);
        HuijiaApplication.getInstance().setUserVO(ApiClient.getInstance().getAppApi().getUser().execute().body());
        return user;
    }

    /** 登录用户的一辆默认车辆 */
    static UserAutoVO addCar() throws Exception {
        String plate = "苏A" + String.format("%05d", new Random().nextInt(100000));
        assertEquals(200, api().addUserCar(new AddUserAutoVO(null, "1", null, null, plate, "1")).execute().code());
        return api().getUserCars().execute().body().get(0);
    }

    /** 服务范围内的一个地址，未保存 */
    static AddressVO address() {
        AddressVO address = new AddressVO();
        address.setStreet("新街口");
        address.setAddress("中山路1号");
        address.setProvinceCode("320000");
        address.setCityCode(CITY_CODE);
        address.setAreaCode("320102");
        address.setLatitude(32.0415);
        address.setLongitude(118.7784);
        return address;
    }

    /** 直接下一个标准洗车订单，返回订单号 */
    static String placeOrder(UserAutoVO car) throws Exception {
        AddressVO address = address();
        address.setAddressId(StringUtils.getJsonString(api().addAddress(address).execute().body(), "result"));
        CreateOrderRequestVO request = new CreateOrderRequestVO();
        request.setProductId("P101");
        request.setAutoId(car.getAutoId());
        request.setCarId(car.getCarId());
        request.setAddressId(address.getAddressId());
        request.setAppointTime("2030-01-01 10:00");
        return api().createOrder(request).execute().body().getOrderId();
    }

    /** 后端新发一张计次卡（10 次），返回它的卡密；每个测试绑自己的卡 */
    static String newWashCardPassword() throws Exception {
        return new com.google.gson.JsonParser().parse(Backend.get("/__test/card?kind=wash&times=10"))
                .getAsJsonObject().get("password").getAsString();
    }

    /** 登录用户凭卡密绑一张计次卡（同绑卡页），返回“可用”列表里的它 */
    static WashCalcCardVO bindWashCard() throws Exception {
        String password = newWashCardPassword();
        assertEquals(200, ApiClient.getInstance().getAppApi().activateCard(2, "", password, "").execute().code());
        return api().getWashingCalcCardVOs(2, "0").execute().body().get(0);
    }

    /** 处理主线程消息，直到条件成立（网络回调经主线程送达） */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** 视图树中第一个该类型的视图 */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 点击视图（ButterKnife 的点击监听在两次点击之间要等主线程处理一次消息） */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 该页面启动过的、指定页面的 Intent（越过它之前启动的其他页面） */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
