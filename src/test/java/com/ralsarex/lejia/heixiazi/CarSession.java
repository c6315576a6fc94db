package com.ralsarex.lejia.heixiazi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.server.Backend;

import java.util.HashMap;
import java.util.Random;

/**
 * 车辆服务测试的准备：在后台替身（stubs/server）上登录一个新用户并给他添一辆车（也记进本地库，
 * 如同“我的爱车”列表加载后那样），以及给这辆车绑定一个新盒子。
 */
public final class CarSession {

	private static final String REST = "https://app.vehicle-service.example/user/v1/rest/";

	private CarSession() {
	}

	/** 登录一个新用户并添一辆车，返回这辆车 */
	public static CarContentBean logInWithCar() throws Exception {
		LejiaSession.logIn();
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("autoTag", "苏A" + String.format("%05d", new Random().nextInt(100000)));
		body.put("brandId", "B1");
		Request<String> request = new Request<String>();
		request.setUrl(REST + "cars");
		request.setMethod(Request.METHOD_POST);
		request.setContentType(Request.CONTENT_JSON);
		request.setBody(JSON.toJSONString(body));
		CarContentBean car = JSON.parseObject(LejiaSession.call(request), CarContentBean.class);
		// 像车辆列表加载后那样：本地只留这个用户的车
		DbManager database = VehicleApp.getInstance().getDatabase();
		database.deleteByWhere(CarContentBean.class, "");
		database.save(car);
		return car;
	}

	/** 后台新发的一个盒子：tmSerial 为 8 位序列号，boxCode 为含它（第 4 到 11 位）的 18 位盒子编码 */
	public static JSONObject newBox() throws Exception {
		return JSON.parseObject(Backend.get("/__test/box"));
	}

	/** 给车绑定一个新盒子（测试自己的请求），返回盒子序列号 */
	public static String bindNewBox(String carId) throws Exception {
		String serial = newBox().getString("tmSerial");
		Request<String> request = new Request<String>();
		request.setUrl(REST + "terminals/binding?carId=" + carId + "&tmSerial=" + serial);
		request.setMethod(Request.METHOD_PUT);
		LejiaSession.call(request);
		return serial;
	}
}
