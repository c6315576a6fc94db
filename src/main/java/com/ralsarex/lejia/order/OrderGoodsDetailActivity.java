/*
 * Shows the details of one goods order. onCreate takes the order id from the intent; if the id is
 * present, it binds the views and asks OrderRequestApi for the order detail, passing a callback
 * built on this activity. orderGoodsList is the same list instance the order adapter displays.
 * loadLogistics sends a logistics query the same way, with a LogisticsCallback. The small helpers
 * handle integer parsing, safe array lookup and prefixed text for display.
 */
package com.ralsarex.lejia.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.api.OrderRequestApi;
import com.ralsarex.lejia.bean.order.responsebean.LogicsticsDataVO;
import com.ralsarex.lejia.bean.order.responsebean.MallOrderVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.MyListView;

import java.util.ArrayList;

public class OrderGoodsDetailActivity extends VehicleActivity{
	/**
	 * onCreate overwrites this with the intent extra, so only the extra decides which order is
	 * loaded.
	 */
	private  String orderId = "L1511140066052";
    ScrollView scrollView;
	View logisticsLayout;//物流布局
	
	//物流信息
	TextView sendWayText;//配送方式
	TextView logisticsCompanyText;//物流公司
	TextView logisticsNumberText;//物流单号
	TextView checkUsernameText;//收货人
	TextView checkUserPhoneText;//电话
	TextView checkUserAddrText;//收货地址
	
	TextView payWayText;//支付方式
	TextView deliveryTypeText;//配送方式
	TextView invoiceThemeText;//发票主题
	TextView invoiceContentText;//发票内容
	TextView orderIdText;//订单号
	TextView createTimeText;//下单时间
	TextView goodsNumText;//商品数量
	TextView totalPriceText;//商品总价
	TextView orderTotalMoneyText;//订单总额
	TextView logisticsMoneyText;//运费
	TextView cutMoneyText;
	TextView payInFactText;//实付款
	
	MyListView logisticsFollowList;
	
	private OrderRequestApi orderApi;
    LogisticsAdapter logisticsAdapter;
    
	ArrayList<LogicsticsDataVO> logisticsList = new ArrayList<>();  //用于存储商品物流信息信息的数据集
	
	private MyListView orderList;
	
    OrderGoodsAdapter orderAdapter;
	ArrayList<MallOrderVO> orderGoodsList = new ArrayList<>();  //用于存储订单信息的数据集

	 /**
	  * Returns -1 on any failure, including null or non-numeric input: "12" gives 12, "abc" gives
	  * -1. An input of "-1" gives the same result as a failure.
	  */
	 final int parseIntOrDefault(String desc){
     	int result = -1;
     	try {
 			result =Integer.valueOf(desc);
 		} catch (Exception e) {
 			
 		}
     	return result;
     }
     
     /**
      * Returns "" when the array is null or the position is out of range: with a length-3 array,
      * positions 0 to 2 are read and 3 or -1 give "".
      */
     final String getStringOrEmpty(int position,String[] strings){
   	  String result = "";
   	  if(null!=strings && position>-1 && position<strings.length ){result = strings[position];}
   	  return result;
     }
     
     /**
      * A null or empty text shows only the prefix, so "null" is never printed: prefix "A" with
      * text "B" gives "AB", and with null gives "A".
      */
     private void setTextWithPrefix(TextView textView,String text,String prefix){
		  if (TextUtils.isEmpty(text)){
			  textView.setText(prefix);
		  }else{
			  textView.setText(prefix+text);
		  }
     }

	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.scroll);
		logisticsLayout = findViewById(R.id.logistics_layout);
		sendWayText = (TextView) findViewById(R.id.text_logistics_send_way);
		logisticsCompanyText = (TextView) findViewById(R.id.text_logistics_company);
		logisticsNumberText = (TextView) findViewById(R.id.text_logistics_number);
		checkUsernameText = (TextView) findViewById(R.id.text_logistics_check_username);
		checkUserPhoneText = (TextView) findViewById(R.id.text_logistics_check_user_phone);
		checkUserAddrText = (TextView) findViewById(R.id.text_logistics_check_user_addr);
		payWayText = (TextView) findViewById(R.id.text_pay_way);
		deliveryTypeText = (TextView) findViewById(R.id.text_delivery_type);
		invoiceThemeText = (TextView) findViewById(R.id.text_invoice_theme);
		invoiceContentText = (TextView) findViewById(R.id.text_invoice_content);
		orderIdText = (TextView) findViewById(R.id.text_orderid);
		createTimeText = (TextView) findViewById(R.id.text_order_create_time);
		goodsNumText = (TextView) findViewById(R.id.text_goods_num);
		totalPriceText = (TextView) findViewById(R.id.text_total_price);
		orderTotalMoneyText = (TextView) findViewById(R.id.text_order_total_money);
		logisticsMoneyText = (TextView) findViewById(R.id.text_logistics_money);
		cutMoneyText = (TextView) findViewById(R.id.text_cut_money);
		payInFactText = (TextView) findViewById(R.id.text_pay_in_fact);
		logisticsFollowList = (MyListView) findViewById(R.id.logistics_follow_list);
		logisticsAdapter = new LogisticsAdapter(this, this);
		orderList = (MyListView) findViewById(R.id.order_list);
		orderAdapter = new OrderGoodsAdapter(this,this);
		// The adapter holds the orderGoodsList instance itself, so entries put in that list are
		// what the order list shows.
		orderAdapter.setData(orderGoodsList);
		orderList.setAdapter(orderAdapter);
	}
	
	   /**
     * 加载物流信息
     */
	void loadLogistics(String logisticsCompanyCode,String logisticsSNO,String phoneOrRemark){ 
		// Queries by company code, tracking number and phone or remark; the reply goes to a
		// LogisticsCallback tied to this activity.
		orderApi.queryLogistics(false,logisticsCompanyCode,logisticsSNO,phoneOrRemark,new LogisticsCallback(this));
	}
	
	/**
	 * 加载物品订单详情
	 */
	private void loadOrderGoods() {
		orderApi.queryOrderGoodsDetail(false,orderId,new OrderGoodsDetailCallback(this));
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_goods_detail);
		super.initTop();
		super.setTitle(getString(R.string.text_order_detail_title));
		// orderApi must exist before loadOrderGoods runs, since that method calls it.
		orderApi = new OrderRequestApi(this);
		orderId = getIntent().getStringExtra("orderId");
		// With a null or empty id, no views are bound and nothing is loaded.
		if (!TextUtils.isEmpty(orderId)) {
			initViews();
			loadOrderGoods();
		}
		
	}
	
	
}
