package com.ralsarex.lejia.heixiazi;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.order.OrderSession;

import java.util.HashMap;
import java.util.Random;

/**
 * 车辆服务测试的准备：在后台替身（stubs/server）上登录一个新用户并给他添一辆车（也记进本地库，
 * 如同“我的爱车”列表加载后那样），以及给这辆车绑定、解绑盒子。
 */
public final class CarSession {

	private static final String REST = "https://app.vehicle-service.example/user/v1/rest/";

	private CarSession() {
	}

	/** 登录一个新用户并添一辆车，返回这辆车 */
	public static CarContentBean logInWithCar() throws Exception {
		OrderSession.logIn();
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("autoTag", "苏A" + String.format("%05d", new Random().nextInt(100000)));
		body.put("brandId", "B1");
		Request<String> request = new Request<String>();
		request.setUrl(REST + "cars");
		request.setMethod(Request.METHOD_POST);
		request.setContentType(Request.CONTENT_JSON);
		request.setBody(JSON.toJSONString(body));
		CarContentBean car = JSON.parseObject(call(request), CarContentBean.class);
		// 像车辆列表加载后那样：本地只留这个用户的车
		DbManager database = VehicleApp.getInstance().getDatabase();
		database.deleteByWhere(CarContentBean.class, "");
		database.save(car);
		return car;
	}

	/** 给车绑定盒子（测试自己的请求） */
	public static void bind(String carId, String serial) throws Exception {
		Request<String> request = new Request<String>();
		request.setUrl(REST + "terminals/binding?carId=" + carId + "&tmSerial=" + serial);
		request.setMethod(Request.METHOD_PUT);
		call(request);
	}

	/** 解绑盒子，好让下一个测试还能用它 */
	public static void unbind(String carId) throws Exception {
		Request<String> request = new Request<String>();
		request.setUrl(REST + "terminals/unbinding?carId=" + carId);
		request.setMethod(Request.METHOD_PUT);
		call(request);
	}

	private static String call(Request<String> request) throws Exception {
		OrderSession.Answer<String> answer = new OrderSession.Answer<String>();
		new RequestExecutor(VehicleApp.getInstance()).execute(request, answer);
		return answer.await();
	}
}
