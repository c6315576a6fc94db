/*
 * Static helpers for the wash tests, all calling the server through the fuser API from the
 * ApiClient singleton. They act for the logged-in user, so callers log in first. addCar and
 * bindWashCard create data and read it back from a list. placeOrder saves an address and then
 * creates an order against it, while address() alone builds an unsaved one. The private
 * constructor means the class is only used through its static methods.
 */
package com.ralsarex.smxc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ralsarex.Steps;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.ApiService;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.server.Backend;
import com.ralsarex.smxc.bean.AddUserAutoVO;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;

import java.util.Random;

import static org.junit.Assert.assertEquals;

/**
 * 上门洗车测试的准备工作：在后端替身（stubs/server）上给登录的用户一辆车和一个服务地址、直接下单、
 * 绑一张计次卡。
 */
final class SmxcSteps {

    /** 后端替身服务范围内的一个地址（南京） */
    static final String CITY_CODE = "320100";

    private SmxcSteps() {
    }

    static ApiService api() {
        return ApiClient.getInstance().getFuserApi();
    }

    /** 登录用户的一辆默认车辆 */
    static UserAutoVO addCar() throws Exception {
        // The plate is 苏A plus a zero-padded number from 0 to 99999, so 42 becomes 苏A00042.
        String plate = "苏A" + String.format("%05d", new Random().nextInt(100000));
        // Fails the test unless the server answers HTTP 200.
        assertEquals(200, api().addUserCar(new AddUserAutoVO(null, "1", null, null, plate, "1")).execute().code());
        // Returns whichever car the server lists first.
        return api().getUserCars().execute().body().get(0);
    }

    /** 服务范围内的一个地址，未保存 */
    static AddressVO address() {
        // Nothing is saved and addressId stays unset. placeOrder saves the address first to get
        // one.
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

    /** 在地址页的搜索框里搜“江东中路”，点第一条结果，等地址页检查完服务范围后关掉 */
    static void pickFirstPlace(final Activity picker, int field, int list) throws Exception {
        ((EditText) picker.findViewById(field)).setText("江东中路");
        final RecyclerView results = picker.findViewById(list);
        // Waits until the place search has returned at least one row.
        Steps.await("poi results", () -> results.getAdapter().getItemCount() > 0);
        Steps.click(Steps.row(results, 0));
        // The picker finishes once its service-area check is done. By then its result intent is
        // set for the caller to read.
        Steps.await("address checked", picker::isFinishing);
    }

    /** 直接下一个标准洗车订单，返回订单号 */
    static String placeOrder(UserAutoVO car) throws Exception {
        AddressVO address = address();
        // The id is read from the result field of the JSON text that addAddress returns.
        address.setAddressId(StringUtils.getJsonString(api().addAddress(address).execute().body(), "result"));
        CreateOrderRequestVO request = new CreateOrderRequestVO();
        request.setProductId("P101");
        request.setAutoId(car.getAutoId());
        request.setCarId(car.getCarId());
        request.setAddressId(address.getAddressId());
        // A fixed time far enough ahead to be a future appointment.
        request.setAppointTime("2030-01-01 10:00");
        return api().createOrder(request).execute().body().getOrderId();
    }

    /** 后端新发一张计次卡（10 次），返回它的卡密；每个测试绑自己的卡 */
    static String newWashCardPassword() throws Exception {
        // Backend.get returns JSON text, and the new card's password is read from its password
        // field. Because times=10, the card starts with 10 uses.
        return new com.google.gson.JsonParser().parse(Backend.get("/__test/card?kind=wash&times=10"))
                .getAsJsonObject().get("password").getAsString();
    }

    /** 登录用户凭卡密绑一张计次卡（同绑卡页），返回“可用”列表里的它 */
    static WashCalcCardVO bindWashCard() throws Exception {
        String password = newWashCardPassword();
        // Binds through the app API rather than the fuser API, and requires HTTP 200.
        assertEquals(200, ApiClient.getInstance().getAppApi().activateCard(2, "", password, "").execute().code());
        // Returns the first card the server lists.
        return api().getWashingCalcCardVOs(2, "0").execute().body().get(0);
    }
}
