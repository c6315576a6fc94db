/*
 * Shows one purchased coupon order. onCreate reads the order id from the launching intent and
 * binds the text views. It then fetches the order over HTTP and fills the views when the response
 * arrives. The fetched bean is kept in a field and shared with the click handler on the name row,
 * which looks the coupon up by its SKU and opens the coupon detail screen. Connection failures are
 * turned into toasts by handStatusCode.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;
import com.ralsarex.lejia.lejiaquan.QueryLejiaQuanDetail;
import com.ralsarex.lejia.order.dataparser.OrderDetailQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.HashMap;

public class OrderTicketDetailActivity extends VehicleActivity {

	// Layout
	private LinearLayout nameLayout;
	private TextView commodityName;//乐加券名
	private TextView saleVolume;//数量
	private TextView payAmount;//支付实付金额
	private TextView lineitemId;//订单号
	private TextView orderTime;//订单时间
	private TextView payStatus;//支付状态

	// Data
	private OrderContentBean orderContentBean = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_ticket_detail);
		super.initTop();
		setTitle("订单详情");

		// 获取界面传递过来的参数
		String orderId = getIntent().getStringExtra("orderId");

		nameLayout = (LinearLayout) findViewById(R.id.name_layout);
		commodityName = (TextView) findViewById(R.id.commodityName);
		saleVolume = (TextView) findViewById(R.id.saleVolume);
		payAmount = (TextView) findViewById(R.id.payAmount);
		lineitemId = (TextView) findViewById(R.id.lineitemId);
		orderTime = (TextView) findViewById(R.id.orderTime);
		payStatus = (TextView) findViewById(R.id.payStatus);
		
		nameLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The bean is only set once the order request succeeds, so taps made before then,
				// or after a failed load, do nothing.
				if (orderContentBean == null) {
					return;
				}
				// The lookup runs asynchronously, and the detail screen is opened only from its
				// success callback. It passes the SKU id the callback reports and the coupon data
				// as the "skuId" and "data" extras.
				new QueryLejiaQuanDetail().excuteSkuId(OrderTicketDetailActivity.this, orderContentBean.getSkuId(), new QueryLejiaQuanDetail.QueryLejiaQuanDetailSuccessListener() {
					
					@Override
					public void onSuccess(CommodityVO data,String skuId) {
						Intent intent = new Intent();
						intent.setClass(OrderTicketDetailActivity.this,
								LejiaquanDetailActivity.class);
						intent.putExtra("skuId", skuId);
						intent.putExtra("data", data);
						startActivity(intent);
						
					}
				});
			}
		});
		// Called last so that the views and the click listener already exist when the response
		// arrives.
		queryOrderDetail(orderId);
	}

	/**
	 * @param orderId
	 */
	private void queryOrderDetail(String orderId) {
		// Builds a GET on the group-purchase order path with the order id appended, parsed into an
		// OrderContentBean by OrderDetailQueryParser.
		OrderDetailQueryParser parser = new OrderDetailQueryParser();
		Request<OrderContentBean> req = new Request<OrderContentBean>();
		req.setUrl("http://api.service.example/user/rest/orders/Groupon/"
				+ orderId);
		req.setRequestMethod(Request.METHOD_GET);
		req.setBaseParser(parser);

		HashMap<String, String> reqHeaders = PubUtils.getSessionReqHeaderReqiredLogin(this);
		// Without session headers the method returns early, so no request is sent and every field
		// keeps its layout text.
		if(reqHeaders!=null){
			req.setHeaderMap(reqHeaders);
		}else{
			return ;
		}
		
		Action action = new Action(this);

		action.execute(req, new OnResponseListener<OrderContentBean>() {

			@Override
			public void onResponseFinished(
					Request<OrderContentBean> request,
					Response<OrderContentBean> response) {
				// The bean is stored before the views are filled so that the name-row tap can use
				// it.
				orderContentBean = response.getT();
				commodityName.setText(orderContentBean.getCommodityName());
				// A sale volume of 3, for example, shows as "X 3"; the pay amount is formatted by
				// StringUtils.decimalFormatPrice and prefixed with the yuan sign.
				saleVolume.setText("X "+String.valueOf(orderContentBean.getSaleVolume()));
				payAmount.setText("￥"+StringUtils.decimalFormatPrice(orderContentBean.getPayAmount()));
				lineitemId.setText(orderContentBean.getLineitemId());
				orderTime.setText(orderContentBean.getOrderTime());
				// The status text is fixed to the paid wording, not read from the bean.
				payStatus.setText("已付款");
			}

			// Errors reported through this callback show nothing, and the views stay unfilled.
			@Override
			public void onResponseFzzError(
					Request<OrderContentBean> request, Response.ErrorMsg errorMsg) {
				
			}
			@Override
			public void onResponseConnectionError(
					Request<OrderContentBean> request, int errorCode) {
				handStatusCode(errorCode);
			}

			@Override
			public void onResponseDataError(
					Request<OrderContentBean> request) {
				showToast("解析数据时，出问题了...");
			}

			
		});

	}

	/**
	 * error code
	 * 
	 * @param errorCode
	 */
	private void handStatusCode(int errorCode) {
		// Maps the four known RequestError codes to specific toasts; any other code gets the
		// generic failure message.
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
