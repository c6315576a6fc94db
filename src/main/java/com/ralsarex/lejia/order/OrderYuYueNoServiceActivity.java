/*
 * Lets the user cancel a booking order. The cancel button sends a DELETE for the order held in
 * orderId. On success it launches the booking order activity and shows a toast with the HTTP
 * response code. Connection errors go through the same code-to-toast mapping used by the ticket
 * detail screen.
 */
package com.ralsarex.lejia.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class OrderYuYueNoServiceActivity extends VehicleActivity {
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_yuyue_no_service);// 设置布局文件;
		super.initTop();
		setTitle("预约订单详情");// 设置标题;
		
		// orderId is set to a fixed literal rather than read from the intent, so every cancel
		// targets that same id.
		orderId = "00000000017401";
		
		
		
		Button cancelBtn = (Button) findViewById(R.id.cancel);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				del(orderId);
			}
		});
		
		
	}
	/**
	 * @param orderId
	 */
	private void del(String orderId) {
		// The request carries no parser and no session headers; only the response code is used on
		// success.
		Request req = new Request();
		req.setUrl("http://api.service.example/user/rest/orders/" + orderId + "/cancel");
		req.setRequestMethod(Request.METHOD_DELETE);
		Action action = new Action(this);

		action.execute(req, new OnResponseListener() {

			@Override
			public void onResponseFinished(Request request, Response response) {
				launch(OrderYuYueActivity.class);
				// The toast reports response.getResponseCode(), not any body data.
				showToast("删除数据成功\r\n 响应数据为：" + response.getResponseCode());
			}

			@Override
			public void onResponseConnectionError(Request request, int errorCode) {
				handStatusCode(errorCode);
			}

			@Override
			public void onResponseDataError(Request request) {
				showToast("解析数据时，出问题了...");
			}

			@Override
			public void onResponseFzzError(Request request, Response.ErrorMsg errorMsg) {
			}
		});

	}

	/**
	 * error code
	 * 
	 * @param errorCode
	 */
	private void handStatusCode(int errorCode) {
		switch (errorCode) {
		case RequestError.NETWORK_UNAVAILABLE:
			showToast("没网络...，请检查下网络设置吧");
			break;
		case RequestError.INVALID_REQUEST:
			showToast("传参不对呢");
			break;
		case RequestError.SERVER_ERROR:
			showToast("平台响应出什么问题了...");
			break;
		case RequestError.PARSE_ERROR:
			showToast("平台数据格式不对或解析时出问题了...");
			break;

		default:
			showToast("请求失败，可能是,,,,,");
			break;
		}
	}
}
