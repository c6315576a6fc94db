/*
 * Sets up a logged-in user with one car, and optionally a box bound to that car, by calling the
 * car REST endpoints directly through LejiaSession.call. A login has to come first so that the car
 * POST carries the session. The services the app started are then run to completion, which lets
 * the car reach the local store before any screen reads it. bindNewBox needs a car id from addCar
 * or logInWithCar, and it takes a fresh serial from the backend's test endpoint.
 */
package com.ralsarex.lejia.heixiazi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.Steps;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.server.Backend;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Random;

/**
 * 车辆服务测试的准备：在后台替身（stubs/server）上登录一个新用户并给他添一辆车（由程序登录后启动的
 * 车辆列表服务记进本地库），以及给这辆车绑定一个新盒子。
 */
public final class CarSession {

	/**
	 * Base of the car and terminal endpoints; paths are appended to it as they are, so it keeps
	 * its trailing slash.
	 */
	private static final String REST = "https://app.vehicle-service.example/user/v1/rest/";

	private CarSession() {
	}

	/** 登录一个新用户并添一辆车，返回这辆车 */
	public static CarContentBean logInWithCar() throws Exception {
		LejiaSession.logIn();
		// A random number below 100000, zero-padded to five digits (42 becomes 00042), keeps
		// plates from repeating between runs.
		CarContentBean car = addCar("苏A" + String.format("%05d", new Random().nextInt(100000)));
		// Under Robolectric, services started after login are only recorded, so without this step
		// the car list service never runs and the local database never gets the car.
		runStartedServices();
		return car;
	}

	/** 给登录的用户添一辆这个车牌的车（测试自己的请求），返回这辆车；本地库在车辆列表服务运行后才有它 */
	public static CarContentBean addCar(String autoTag) throws Exception {
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("autoTag", autoTag);
		body.put("brandId", "B1");
		Request<String> request = new Request<String>();
		request.setUrl(REST + "cars");
		request.setMethod(Request.METHOD_POST);
		request.setContentType(Request.CONTENT_JSON);
		request.setBody(JSON.toJSONString(body));
		// The response body is mapped onto CarContentBean, so the returned car carries the id the
		// backend assigned to it.
		return JSON.parseObject(LejiaSession.call(request), CarContentBean.class);
	}

	/** 运行程序启动了的服务（登录后、车辆或盒子变了时取车辆和盒子列表的），等每个做完 */
	public static void runStartedServices() throws Exception {
		Intent intent;
		// Each pass takes the next recorded startService intent until none is left, so services
		// started by a service run here are drained too.
		while ((intent = shadowOf(VehicleApp.getInstance()).getNextStartedService()) != null) {
			// Builds the service class named in the intent's component, then runs onCreate and
			// onStartCommand with flags 0 and start id 1.
			final Service service = Robolectric.buildService(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
					.create().startCommand(0, 1).get();
			// Waits until the service has stopped itself, taken as the end of its work, before the
			// next intent is handled.
			Steps.await(intent.getComponent().getShortClassName(), () -> shadowOf(service).isStoppedBySelf());
		}
	}

	/** 后台新发的一个盒子：tmSerial 为 8 位序列号，boxCode 为含它（第 4 到 11 位）的 18 位盒子编码 */
	public static JSONObject newBox() throws Exception {
		return JSON.parseObject(Backend.get("/__test/box"));
	}

	/** 给车绑定一个新盒子（测试自己的请求），返回盒子序列号 */
	public static String bindNewBox(String carId) throws Exception {
		// The 8-digit serial is the part of the new box the binding call needs, and it is also
		// what callers get back.
		String serial = newBox().getString("tmSerial");
		Request<String> request = new Request<String>();
		request.setUrl(REST + "terminals/binding?carId=" + carId + "&tmSerial=" + serial);
		request.setMethod(Request.METHOD_PUT);
		LejiaSession.call(request);
		return serial;
	}
}
