/*
 * Lets the user rate and comment on a purchased item. onCreate inflates the layout, then initViews
 * reads the order-line, SKU, shop, name and icon extras from the launching Intent and wires the
 * submit button, name row and star bar. onCreate then calls loadCommodity with the SKU id, and
 * SkuCallback receives that result. submitEvaluate packs the stored ids, the typed remark and
 * evaluationLevel into an EvaluateVO and posts it as JSON, with EvaluateCallback receiving the
 * reply. The helper listeners and callbacks all receive this activity and can reach its
 * package-visible fields.
 */
package com.ralsarex.lejia.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.exception.AppException;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.order.responsebean.EvaluateVO;
import com.ralsarex.lejia.lejiaquan.dataparser.CommodityVOQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.ImageLoader2;
import com.ralsarex.lejia.pub.widget.StarBarView;

import java.util.HashMap;

public class OrderYhqCommentActivity extends VehicleActivity{

	private String lineitemId;
	
	String commodityId;
	
	String skuId;
	
	private String shopId;
	
	String commodityName;
	
	private String commodityIcon;
	
	private StarBarView starBar;
	
	private EditText remarkInput;

	/**
	 * Rating starts at five. initViews hands it to the star bar, and submitEvaluate posts whatever
	 * value the field holds at the moment of submission.
	 */
	int evaluationLevel = 5;

	TextView scoreView;
	
	TextView totalNumView;
	
	TextView clickScoreView;
	
	/**
	 * Builds the request body from the fields filled in initViews plus the current remark text and
	 * rating. It posts the body as JSON to a path built from commodityId. When no network is
	 * available, the method returns without sending anything.
	 */
	final void submitEvaluate(){
		EvaluateVO lEvaluateVO = new EvaluateVO();
		lEvaluateVO.setLineitemId(lineitemId);
		lEvaluateVO.setShopId(shopId);
		// The remark is read only at submit time, so an empty box is sent as an empty string
		// rather than null.
		lEvaluateVO.setEvaluateContent(remarkInput.getText().toString());
		lEvaluateVO.setEvaluationLeval(evaluationLevel);
		String json = JSON.toJSONString(lEvaluateVO);
		Request lRequest = new Request();
		String url = "https://api.carapp.example/user/v1/rest/commodity/" + commodityId + "/evaluates";
		lRequest.setUrl(url);
		lRequest.setMethod(Request.METHOD_POST);
		lRequest.setContentType(Request.CONTENT_JSON);
		lRequest.setBody(json);
		if(CommonUtils.isNetworkAvailable(OrderYhqCommentActivity.this)){
			new RequestExecutor(OrderYhqCommentActivity.this).execute(lRequest, new EvaluateCallback(OrderYhqCommentActivity.this));
		}
	}
	
	/**
	 * Must run after setContentView, because every findViewById here assumes the order_yhq_comment
	 * layout is in place. It also fills lineitemId, skuId and shopId, which submitEvaluate and the
	 * onCreate load rely on.
	 */
	public void initViews(){
		
		findViewById(R.id.order_yhq_comment_submit_btn).setOnClickListener(new SubmitClickListener(this));
		ImageView imageView = (ImageView)findViewById(R.id.pic_url);
		remarkInput = (EditText)findViewById(R.id.remark);
		scoreView = (TextView)findViewById(R.id.score);
		totalNumView = (TextView)findViewById(R.id.total_num);
		clickScoreView = (TextView)findViewById(R.id.click_score);
		Intent lIntent = getIntent();
		lineitemId = lIntent.getStringExtra("lineitemId");
		skuId = lIntent.getStringExtra("skuId");
		shopId = lIntent.getStringExtra("shopId");
		commodityIcon = lIntent.getStringExtra("commodityIcon");
		commodityName = lIntent.getStringExtra("commodityName");
		findViewById(R.id.name_layout).setOnClickListener(new NameLayoutClickListener(this));
		
		TextView lTitle = (TextView) findViewById(R.id.commodity_name);
		lTitle.setText(commodityName);
		// If AmountFormatter.isEmpty reports the icon extra as empty, the bundled default photo is
		// shown and no image load is started.
		if (!AmountFormatter.isEmpty(commodityIcon)) {
			ImageLoader2.getInstance().displayImage(commodityIcon, imageView);
		} else {
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.wb_default_photo));
		}
		starBar = (StarBarView) findViewById(R.id.order_comment_star_bar);
		starBar.setBgImgResId(R.drawable.wb_star, R.drawable.wb_star_blank);
		// The bar is given a total of 5 and the current level. The declared AppException is only
		// printed, so view setup continues even if this call fails.
		try {
			starBar.setImgCount(5, evaluationLevel);
		} catch (AppException e) {
			e.printStackTrace();
		}
		starBar.setFlag(1);

		starBar.setOnStatBarListener(new StarBarListener(this));
		// Star width and height are both 20 dp converted to pixels, so the stars scale with screen
		// density.
		starBar.initStarView(
					this,
					CommonUtils.dip2px(OrderYhqCommentActivity.this, 20.0F),
					CommonUtils.dip2px(OrderYhqCommentActivity.this, 20.0F));
	}

	/**
	 * 加载商品
	 * @param context
	 * @param commodityId
	 */
	public void loadCommodity(Context context, String commodityId) {
		// The vehicle's current longitude and latitude from the app singleton are sent as query
		// parameters. The empty-string concatenation turns them into text. The id is appended to
		// the path for a GET, and CommodityVOQueryParser is attached to parse the response.
		CommodityVOQueryParser lQueryParser = new CommodityVOQueryParser();
		com.ralsarex.framework.net.fgview.Request request = new com.ralsarex.framework.net.fgview.Request();
		HashMap<String, String> param = new HashMap<String,String>();
		param.put("lng", "" + VehicleApp.getInstance().getVehicleLng());
		param.put("lat", "" + VehicleApp.getInstance().getVehicleLat());
		request.setParams(param);
		request.setUrl("https://api.carapp.example/user/v1/rest/commodity/sku/" + commodityId);
		request.setMethod(Request.METHOD_GET);
		request.setParser(lQueryParser);
		
		RequestExecutor executor = new RequestExecutor(context);
		executor.execute(request, new SkuCallback(OrderYhqCommentActivity.this));
	}
	
	/**
	 * Only delegates to the base class. The buttons on this screen use the listener objects set in
	 * initViews instead.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_yhq_comment);
		super.initTop();
		setTitle(R.string.order_comment);
		this.initViews();
		// The SKU id read from the Intent is what gets passed as the id argument here.
		loadCommodity(this,skuId);
	}
	
	
	
	
}
