/*
 * Confirmation screen shown after an evaluation. initViews reads the product name, a star count
 * "num" and commodityId from the Intent, then shows the name and a five-star bar set to that
 * count. It also wires the share and home buttons. onCreate then fetches a share URL:
 * ShareUrlCallback is attached as the parser, and ShareUrlResultCallback receives the result.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralsarex.framework.exception.AppException;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.StarBarView;

public class OrderYhqCommentFinishedActivity extends VehicleActivity{
	
	String productName;
	
	String commodityId;
	
	String shareText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_yhq_comment_finish);
		super.initTop();
		setTitle(R.string.order_comment_sucess);
		initViews();
		fetchShareUrl();
	}
	
	/**
	 * Both progress and error display are switched off on the executor, so this background fetch
	 * shows no dialog while running. Unlike the other requests in these screens, it is sent
	 * without a network-availability check.
	 */
	private void fetchShareUrl(){
		Request lRequest = new Request();
		lRequest.setUrl("https://api.carapp.example/user/v1/rest/getUrl");
		lRequest.setMethod(Request.METHOD_GET);
		lRequest.setParser(new ShareUrlCallback(OrderYhqCommentFinishedActivity.this));
		RequestExecutor lExecutor = new RequestExecutor(OrderYhqCommentFinishedActivity.this);
		lExecutor.setShowProgress(false);
		lExecutor.setShowError(false);
		lExecutor.execute(lRequest, new ShareUrlResultCallback(OrderYhqCommentFinishedActivity.this));
	}

	public void initViews(){
		Intent lIntent = getIntent();
		productName = lIntent.getStringExtra("name");
		// A missing "num" extra defaults to 0, which is the value the star bar then receives.
		Integer num = lIntent.getIntExtra("num", 0);
		commodityId = lIntent.getStringExtra("commodityId");
		((TextView)findViewById(R.id.name)).setText(productName);
		StarBarView starBar = (StarBarView)findViewById(R.id.finish_star_bar);
		starBar.setBgImgResId(R.drawable.wb_star, R.drawable.wb_star_blank);
		try {
			// Any AppException from the star setup is only printed, so the share and home buttons
			// are still wired below.
			starBar.setImgCount(5, num.intValue());
		} catch (AppException e) {
			e.printStackTrace();
		}
		starBar.initStarView(
					this,
					CommonUtils.dip2px(this, 20.0F),
					CommonUtils.dip2px(this, 20.0F));
		findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.come_home).setOnClickListener(new HomeClickListener(this));
	}
	
	


}
