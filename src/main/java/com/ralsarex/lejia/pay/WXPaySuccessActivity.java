/*
 * Shows the result of a WeChat payment and offers the next steps. onCreate reads the result code
 * from the "ERRCODE" extra and copies the order details from the app-wide WeixinBean in
 * loadOrderData. It then binds the views, and showResult fills them, so this order matters:
 * showResult needs both the fields and the views. A success while an access token is stored sends
 * a share-order query, and QueryShareOrderCallback2 handles its outcome. Button taps and the back
 * key open the voucher list, the order list, the home screen or the settlement screen, chosen by
 * typeCode and errorCode, and the share button opens the Umeng share panel.
 */
package com.ralsarex.lejia.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.pay.WeixinBean;
import com.ralsarex.lejia.bean.pay.requestbean.ShareOrderVO;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.my.MyVoucherActivity;
import com.ralsarex.lejia.order.OrderXicheCommitJiesuanActivity;
import com.ralsarex.lejia.order.OrderYuYueActivity;
import com.ralsarex.lejia.pay.dataparser.HongbaoQureyShareOrderParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.CallbackConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class WXPaySuccessActivity extends VehicleActivity {

	private RelativeLayout backLayout;
	private TextView shopView;
	private TextView commodityView;
	private TextView priceView;
	private Button checkButton;
	private Button goonButton;
	private ImageView statusImage;
	private TextView statusText;

	/**
	 * Added after the pay_failed string when showResult takes the failure branch.
	 */
	private String failMessage = "支付失败";
	private String sellerName;
	private String commodityName;
	private int saleVolume;
	private int payAmount;
	private String omsOrderId;
	private String typeCode;
	private String catelogId;

	LinearLayout shareLayout;

	/**
	 * Default share target, replaced in onCreate when the app supplies a non-empty share URL;
	 * setupWeixinShare and the share button both read this field.
	 */
	private String shareUrl = "http://172.16.128.160:9090/gift_money/index.html";

	/**
	 * Zero means success and any other value means failure; onCreate sets it from the intent, and
	 * onClick reads it again to decide what the second button does.
	 */
	private int errorCode = 0;

	/**
	 * One share service serves share, setupWeixinShare, followSina and onDestroy, so content set
	 * for one share stays on the service until it is set again.
	 */
	final UMSocialService shareService = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/**
	 * Registered in share and removed in onDestroy, so the activity does not stay registered with
	 * the share service after it is destroyed.
	 */
	CallbackConfig.ICallbackListener shareListener = new ShareCallbackListener();
	private WeixinBean payInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_success);
		super.initTop();
		setTitle(getString(R.string.pay_top_text));
		if (!TextUtils.isEmpty(VehicleApp.getInstance().getShareUrl())) {
			shareUrl = VehicleApp.getInstance().getShareUrl();
		}
		// A missing extra gives -1, so showResult treats it as a failed payment.
		errorCode = getIntent().getIntExtra("ERRCODE", -1);
		// 加载订单数据
		loadOrderData();
		// 绑定视图
		bindViews();
		// 显示支付结果
		showResult(errorCode);
	}

	/**
	 * Requires getWeixinBean to return a non-null bean, or the first getter call throws.
	 * Registering this activity lets a later finishFinishActivities call close it together with
	 * the rest of the payment flow.
	 */
	private void loadOrderData() {

		VehicleApp.getInstance().addFinishActivity(this);
		payInfo = VehicleApp.getInstance().getWeixinBean();

		sellerName = payInfo.getSellerName();
		commodityName = payInfo.getCommidityName();
		payAmount = payInfo.getPayAmount();
		saleVolume = payInfo.getSaleVolume();
		omsOrderId = payInfo.getOmsOrderId();
		typeCode = payInfo.getTypeCode();
		catelogId = payInfo.getCatelogId();
	}

	/**
	 * 显示支付结果
	 * 
	 * @param result
	 */
	private void showResult(int result) {
		shopView.setText("" + sellerName);
		commodityView.setText("" + commodityName);
		priceView.setText(AmountFormatter.formatAmount(payAmount)
				+ getResources().getString(R.string.money_unit));
		// Only 0 counts as success; for example, a missing extra (-1) or any other code shows the
		// fail icon and the failure buttons.
		if (result == 0) {
			statusImage.setImageResource(R.drawable.wb_order_succ);
			statusText.setText(getResources().getString(R.string.pay_success));// 支付成功！
			// 已登陆时请求服务，设置红包
			String access = VehicleApp.getInstance().getAccessToken();
			// The access token is part of the query URL path, so a logged-out user sends no
			// request.
			if (!TextUtils.isEmpty(access)) {
				queryShareOrder();
			}
			checkButton.setText(getResources().getString(
					R.string.pay_check_order));
			checkButton
					.setBackgroundResource(R.drawable.wb_selector_ljq_order);
			checkButton.setTextColor(getResources().getColor(R.color.white));
			goonButton.setText("继续购买");
			goonButton.setBackgroundResource(R.drawable.shape_white_corners_rec);
			goonButton.setTextColor(getResources().getColor(R.color.main_red));
		} else {
			statusImage.setImageResource(R.drawable.wb_order_fail);
			statusText.setText(getResources().getString(R.string.pay_failed)
					+ failMessage);// 支付失败
			statusText.setTextSize(DensityUtils.sp2px(this, 5.0F));
			// On failure the two buttons swap styles: the first cancels, and the second goes to
			// the settlement screen in onClick.
			checkButton.setText("取消支付");
			checkButton.setBackgroundResource(R.drawable.shape_white_corners_rec);
			checkButton.setTextColor(getResources().getColor(R.color.main_red));
			goonButton.setText("其他支付方式");
			goonButton
					.setBackgroundResource(R.drawable.wb_selector_ljq_order);
			goonButton.setTextColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * 
	 * <p>
	 * 打开分享面板.<br/>
	 */
	private void share(String value, String shareUrl) {
		// The plain text is the message followed directly by the URL; setupWeixinShare then sets
		// separate content for WeChat friends and Moments.
		UMImage localImage = new UMImage(this, R.drawable.share_umeng_icon);
		shareService.setShareContent(value + shareUrl);
		shareService.setShareMedia(localImage);

		// 设置微信平台分享内容
		setupWeixinShare();
		// 设置分享
		shareService.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA);

		shareService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA);
		// The listener is removed before it is added, so each tap on share leaves only one
		// registration.
		shareService.openShare(this, false);
		shareService.unregisterListener(shareListener);
		shareService.registerListener(shareListener);
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the base class tears down, matching the registration made in share.
		shareService.unregisterListener(shareListener);
		super.onDestroy();
	}

	private void bindViews() {
		backLayout = (RelativeLayout) this
				.findViewById(R.id.btn_title_btn_back_layout);
		shopView = (TextView) this.findViewById(R.id.tv_shop);
		commodityView = (TextView) this.findViewById(R.id.tv_commodity);
		priceView = (TextView) this.findViewById(R.id.tv_price);
		checkButton = (Button) this.findViewById(R.id.btn_check);
		goonButton = (Button) this.findViewById(R.id.btn_goon);

		statusImage = (ImageView) this.findViewById(R.id.iv_isSuccess);
		statusText = (TextView) this.findViewById(R.id.tv_isSuccess);
		// With the title back button hidden, the back key (onKeyDown) and the two buttons are the
		// ways to leave.
		backLayout.setVisibility(View.GONE);
		// The activity itself handles these taps in onClick, which also passes each tap to the
		// base class first.
		checkButton.setOnClickListener(this);
		goonButton.setOnClickListener(this);

		shareLayout = (LinearLayout) this.findViewById(R.id.ll_share);
		// The share area starts hidden; the share button inside it is wired to onClick here
		// anyway.
		shareLayout.setVisibility(View.GONE);
		Button shareButton = (Button) this.findViewById(R.id.order_share_btn);
		shareButton.setOnClickListener(this);
	}

	/**
	 * 
	 * <p>
	 * 查询分享或领取消息.<br/>
	 */
	private void queryShareOrder() {
		// The access token and omsOrderId go into the URL, and the request uses PUT. No parser is
		// set here, unlike requestShareOrder. The request runs with no progress indicator and
		// cannot be cancelled.
		Request<ShareOrderVO> mRequest = new Request<ShareOrderVO>();
		mRequest.setUrl("https://service.example/user/v1/rest/marketing/"
				+ VehicleApp.getInstance().getAccessToken()
				+ "/queryShareOrder" + "?orderId=" + omsOrderId);

		mRequest.setMethod(Request.METHOD_PUT);
		RequestExecutor executor = new RequestExecutor(WXPaySuccessActivity.this);
		executor.setCancelable(false);
		executor.setShowProgress(false);
		executor.execute(mRequest, new QueryShareOrderCallback2(this));

	}

	/**
	 * 
	 * <p>
	 * 请求分享或领取消息.<br/>
	 */
	final void requestShareOrder() {
		// Same endpoint pattern as queryShareOrder but with /shareOrder. It retries twice, parses
		// with HongbaoQureyShareOrderParser, and hands the result to ShareOrderCallback.
		Request<ShareOrderVO> mRequest = new Request<ShareOrderVO>();
		mRequest.setUrl("https://service.example/user/v1/rest/marketing/"
				+ VehicleApp.getInstance().getAccessToken()
				+ "/shareOrder"
				+ "?orderId=" + omsOrderId);

		mRequest.setMethod(Request.METHOD_PUT);
		mRequest.setRetryCount(2);
		mRequest.setParser(new HongbaoQureyShareOrderParser());
		RequestExecutor executor = new RequestExecutor(WXPaySuccessActivity.this);
		executor.setCancelable(false);
		executor.execute(mRequest, new ShareOrderCallback(this));

	}

	/**
	 * Uses a new listener each call, not the field, so onDestroy does not unregister it.
	 */
	final void followSina() {
		// 关注用户
		shareService.follow(this, SHARE_MEDIA.SINA,
				new ShareCallbackListener(), "YOUR_SINA_UID");
	}

	/**
	 * 配置分享平台参数</br>
	 */
	private void setupWeixinShare() {
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID");
		// Friends and Moments need separate handlers, each with its own content, and both are
		// added to the share SDK before the panel opens.
		wxHandler.addToSocialSDK();
		// 设置微信好友分享内容
		WeiXinShareContent content = new WeiXinShareContent();
		// 设置分享文字
		content.setShareContent(getResources().getString(
				R.string.pay_share_str));
		// 设置title
		content.setTitle(getResources().getString(R.string.app_name));
		// 设置分享图片
		content.setShareImage(new UMImage(this, R.drawable.share_umeng_icon));
		// Uses the field, not share's parameter; onClick passes this same field, so for example
		// the default URL ends up both in the text and as the link.
		content.setTargetUrl(shareUrl);
		shareService.setShareMedia(content);
		// 添加微信朋友圈
		UMWXHandler circleHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID");
		// This flag makes the second handler post to WeChat Moments rather than to a friend chat.
		circleHandler.setToCircle(true);
		circleHandler.addToSocialSDK();
		// 设置微信朋友圈分享内容
		CircleShareContent circleContent = new CircleShareContent();
		circleContent.setShareContent(getResources().getString(
				R.string.pay_share_str));
		circleContent.setTitle(getResources().getString(R.string.app_name));
		circleContent
				.setShareImage(new UMImage(this, R.drawable.share_umeng_icon));
		circleContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(circleContent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) is handled here. Held or repeated presses and
		// other keys go to the base class.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// A "groupon" order opens the voucher list, and any other type opens the order list.
			// finishFinishActivities then closes the registered activities, this one included.
			if("groupon".equals(typeCode)){
	            Intent intent = new Intent(WXPaySuccessActivity.this, MyVoucherActivity.class);
	            startActivity(intent);
	            VehicleApp.getInstance().finishFinishActivities();
	            // 完成支付，查看订单

	            MobclickAgent.onEvent(WXPaySuccessActivity.this, "TICPAY_vieworder");
			}
			else{
			Intent intent = new Intent(WXPaySuccessActivity.this, OrderYuYueActivity.class);
			startActivity(intent);
			VehicleApp.getInstance().finishFinishActivities();
			  // 完成支付，查看订单

			  MobclickAgent.onEvent(WXPaySuccessActivity.this, "SERVEPAY_vieworder");
			}
			result = true;
		} else {
			result =  super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		// btn_check
		case R.id.btn_check:
			// Same routing as the back key: "groupon" goes to vouchers and all other types go to
			// orders, each with its own analytics event.
			if("groupon".equals(typeCode)){
	             // 查看订单
	            Intent intent = new Intent(WXPaySuccessActivity.this, MyVoucherActivity.class);
	            startActivity(intent);
	            VehicleApp.getInstance().finishFinishActivities();
	            // 完成支付，查看订单

	            MobclickAgent.onEvent(WXPaySuccessActivity.this, "TICPAY_vieworder");
	            
			}
			else{
			// 查看订单
			Intent intent = new Intent(WXPaySuccessActivity.this, OrderYuYueActivity.class);
			startActivity(intent);
			VehicleApp.getInstance().finishFinishActivities();
			  // 完成支付，查看订单

			  MobclickAgent.onEvent(WXPaySuccessActivity.this, "SERVEPAY_vieworder");
			}
			break;
		case R.id.btn_goon:
			// After a success it returns to the home screen. After a failure it reopens the
			// settlement screen with the order fields so another payment method can be chosen,
			// then finishes this screen.
			if(errorCode == 0){
				// 直接进入首页
				Intent intentFirst = new Intent(WXPaySuccessActivity.this, FragmentTabActivity2.class);
				// CLEAR_TOP removes any activities above an existing home screen instance instead
				// of stacking a new one on top.
				intentFirst.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.launch(intentFirst);

				MobclickAgent.onEvent(WXPaySuccessActivity.this, "TICPAY_viewother");
			}
			else{
				// 进入洗车结算界面
				Intent settlementIntent = new Intent(WXPaySuccessActivity.this, OrderXicheCommitJiesuanActivity.class);
				settlementIntent.putExtra("sellerName", sellerName);
				settlementIntent.putExtra("commodityName", commodityName);
				settlementIntent.putExtra("saleVolume", saleVolume);
				settlementIntent.putExtra("payAmount", payAmount);
				settlementIntent.putExtra("omsOrderId", omsOrderId);
				settlementIntent.putExtra("typeCode", typeCode);// 订单类型
				settlementIntent.putExtra("catelogId", catelogId);
				this.launch(settlementIntent);
				this.finish();
			}

			break;
		case R.id.order_share_btn:
			// Passes the field shareUrl, which also serves as the link in the WeChat content.
			share(getResources().getString(R.string.pay_share_str), shareUrl);
			break;
		default:
			break;
		}
	}
}
